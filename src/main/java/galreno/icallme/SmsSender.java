package galreno.icallme;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Builds SMS-DELIVER PDUs and stores them in the device's SMS inbox; instances also serve as a
 * list-row holder.
 */
public class SmsSender
{
    public TextView label;
    public ImageView thumbnail;

    /**
     * Takes the two low decimal digits as swapped-nibble BCD. For example, 2024 keeps 24 and gives
     * 0x42, and 7 gives 0x70.
     */
    private static byte toBcdByte(final int i)
    {
        return (byte)((i % 10 << 4) + i / 10 % 10);
    }

    /**
     * The zone octet: the offset in force at that time, daylight time included, in quarter hours
     * as BCD, with 0x08 set west of UTC. For example, UTC+8 gives 32, stored as 0x23, and UTC-5
     * gives 20, stored as 0x02 | 0x08.
     */
    private static byte toZoneByte(final long millis)
    {
        final int quarters = TimeZone.getDefault().getOffset(millis) / 900000;
        return (byte)(toBcdByte(Math.abs(quarters)) | (quarters < 0 ? 0x08 : 0));
    }

    /**
     * A null number, or one left empty once separators such as '-', '(' and ' ' are left out,
     * inserts nothing.
     */
    public static void insertSms(final Activity activity, final String s, final String s2)
    {
        if (s != null && !PhoneNumberUtils.stripSeparators(s).isEmpty()) {
            writeToSmsProvider(activity.getContentResolver(), SmsMessage.createFromPdu(buildPdu(PhoneNumberUtils.stripSeparators(s), s2)), s2);
        }
    }

    public static void insertSmsAtTime(final Activity activity, final String s, final String s2, final int n, final int n2, final int n3, final int n4, final int n5)
    {
        if (s != null && !PhoneNumberUtils.stripSeparators(s).isEmpty()) {
            writeToSmsProvider(activity.getContentResolver(), SmsMessage.createFromPdu(buildPduAtTime(PhoneNumberUtils.stripSeparators(s), s2, n, n2, n3, n4, n5)), s2);
        }
    }

    /**
     * Type 1 is the inbox, and read and seen set to 0 make the message show as new. The body is
     * the given text, as the PDU's one-byte length holds no more than 127 characters. Insert
     * failures are only logged.
     */
    private static void writeToSmsProvider(final ContentResolver contentResolver, final SmsMessage smsMessage, final String body)
    {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("address", smsMessage.getOriginatingAddress());
        contentValues.put("date", smsMessage.getTimestampMillis());
        contentValues.put("read", 0);
        contentValues.put("status", smsMessage.getStatus());
        contentValues.put("type", 1);
        contentValues.put("seen", 0);
        contentValues.put("body", body);
        try {
            contentResolver.insert(Uri.parse("content://sms"), contentValues);
        }
        catch (Exception ex) {
            Log.e("MYAPP", "exception", ex);
        }
    }

    private static byte[] buildPdu(final String s, final String s2)
    {
        String s3 = "";
        // Joins the space-separated parts, so "555 1234" becomes "5551234".
        final String[] split = s.split(" ");
        for (int i = 0; i < split.length; ++i) {
            if (split[i] != "") {
                s3 = new StringBuilder(String.valueOf(s3)).append(split[i]).toString();
            }
        }
        System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!" + s3);
        final byte[] networkPortionToCalledPartyBCD = PhoneNumberUtils.networkPortionToCalledPartyBCD("0000000000");
        final byte[] calledPartyBCD = PhoneNumberUtils.numberToCalledPartyBCD(s3);
        final int length = networkPortionToCalledPartyBCD.length;
        final byte[] array = new byte[7];
        final Calendar instance = Calendar.getInstance();
        array[0] = toBcdByte(instance.get(1));
        array[1] = toBcdByte(instance.get(2) + 1);
        array[2] = toBcdByte(instance.get(5));
        array[3] = toBcdByte(instance.get(11));
        array[4] = toBcdByte(instance.get(12));
        array[5] = toBcdByte(instance.get(13));
        array[6] = toZoneByte(instance.getTimeInMillis());
        byte[] byteArray = null;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PDU order: service-centre length and address, first octet 4 (SMS-DELIVER), sender
            // digit count, sender address, protocol id 0, coding 8 (UCS-2), timestamp, then
            // length-prefixed text.
            byteArrayOutputStream.write(length);
            byteArrayOutputStream.write(networkPortionToCalledPartyBCD);
            byteArrayOutputStream.write(4);
            // The length field counts digits, so a leading '+' is left out.
            if (s3.charAt(0) == '+') {
                byteArrayOutputStream.write((byte)s3.length() - 1);
            }
            else {
                byteArrayOutputStream.write((byte)s3.length());
            }
            byteArrayOutputStream.write(calledPartyBCD);
            byteArrayOutputStream.write(0);
            byteArrayOutputStream.write(8);
            byteArrayOutputStream.write(array);
            try {
                byteArrayOutputStream.write(encodeUcs2(s2, (byte[])null));
                byteArray = byteArrayOutputStream.toByteArray();
            }
            catch (Exception ex2) {
                byteArray = byteArrayOutputStream.toByteArray();
            }
        }
        catch (IOException ex3) {}
        return byteArray;
    }

    private static byte[] buildPduAtTime(final String s, final String s2, final int n, final int n2, final int n3, final int n4, final int n5)
    {
        byte[] byteArray = null;
        final byte[] networkPortionToCalledPartyBCD = PhoneNumberUtils.networkPortionToCalledPartyBCD("0000000000");
        final byte[] calledPartyBCD = PhoneNumberUtils.numberToCalledPartyBCD(s);
        final int length = networkPortionToCalledPartyBCD.length;
        // The five given values fill the first five timestamp octets after BCD conversion.
        final Calendar at = Calendar.getInstance();
        at.set(n, n2 - 1, n3, n4, n5, 18);
        final byte[] array = { toBcdByte(n), toBcdByte(n2), toBcdByte(n3), toBcdByte(n4), toBcdByte(n5), toBcdByte(18), toZoneByte(at.getTimeInMillis()) };
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(length);
            byteArrayOutputStream.write(networkPortionToCalledPartyBCD);
            byteArrayOutputStream.write(4);
            if (s.charAt(0) == '+') {
                byteArrayOutputStream.write((byte)s.length() - 1);
            }
            else {
                byteArrayOutputStream.write((byte)s.length());
            }
            byteArrayOutputStream.write(calledPartyBCD);
            byteArrayOutputStream.write(0);
            byteArrayOutputStream.write(8);
            byteArrayOutputStream.write(array);
            try {
                byteArrayOutputStream.write(encodeUcs2(s2, (byte[])null));
                byteArray = byteArrayOutputStream.toByteArray();
            }
            catch (Exception ex2) {
                byteArray = byteArrayOutputStream.toByteArray();
            }
        }
        catch (IOException ex3) {}
        return byteArray;
    }

    /**
     * Encodes as UTF-16BE with a one-byte byte count in front. For example, "Hi" gives 04 00 48 00
     * 69. Counts over 255 keep only their low 8 bits.
     */
    private static byte[] encodeUcs2(final String s, final byte[] array) throws UnsupportedEncodingException
    {
        final byte[] bytes = s.getBytes("utf-16be");
        final byte[] array2 = new byte[bytes.length + 1];
        array2[0] = (byte)bytes.length;
        System.arraycopy(bytes, 0, array2, 1, bytes.length);
        return array2;
    }
}
