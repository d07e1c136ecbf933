package galreno.icallme;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * indexes, titles, descriptions and uris are parallel lists and must stay the same length;
 * getCount() follows indexes.
 */
public final class ImageAttachmentAdapter extends BaseAdapter
{
 public ArrayList<String> descriptions;
 private LayoutInflater inflater;
 public ArrayList indexes;
 public ArrayList<String> titles;
 public ArrayList uris;
 private Context context;

 public ImageAttachmentAdapter(final Context context)
 {
  this.inflater = LayoutInflater.from(context);
  this.indexes = new ArrayList();
  this.titles = new ArrayList<String>();
  this.descriptions = new ArrayList<String>();
  this.uris = new ArrayList();
  this.context = context;
 }

 /**
  * The first pass reads only the image size; the second decodes with the chosen sample size. For
  * example, 1600x1200 stops at sample size 8, giving 200x150. A missing file returns null.
  */
 public final Bitmap decodeSampledBitmap(final Uri uri)
 {
  int sampleSize = 1;
  Bitmap decodeStream = null;
  final ContentResolver contentResolver = this.context.getContentResolver();
  try
  {
   final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
   boundsOptions.inJustDecodeBounds = true;
   InputStream inputStream = contentResolver.openInputStream(uri);
   BitmapFactory.decodeStream(inputStream, null, boundsOptions);
   inputStream.close();
   // double the sample size while both halved dimensions stay at least 100 pixels
   for (; boundsOptions.outWidth / sampleSize / 2 >= 100 && boundsOptions.outHeight / sampleSize / 2 >= 100; sampleSize <<= 1)
   {
   }
   final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
   decodeOptions.inSampleSize = sampleSize;
   // RGB_565 uses 2 bytes per pixel and drops alpha.
   decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
   inputStream = contentResolver.openInputStream(uri);
   decodeStream = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
   inputStream.close();
  }
  catch (IOException ex)
  {
   ex.printStackTrace();
  }
  return decodeStream;
 }

 public final void removeAt(final int n)
 {
  // Does nothing on an empty list; otherwise n must be a valid position.
  if (!this.indexes.isEmpty())
  {
   this.indexes.remove(n);
   this.titles.remove(n);
   this.descriptions.remove(n);
   this.uris.remove(n);
   this.notifyDataSetChanged();
  }
 }

 public final void addItem(final int n, final String s, final String s2, final Uri uri)
 {
  // Items with n of 6 or more are ignored.
  if (n < 6)
  {
   this.indexes.add(n);
   this.titles.add(s);
   this.descriptions.add(s2);
   this.uris.add(uri);
   this.notifyDataSetChanged();
  }
 }

 /**
  * Leaves indexes alone and does not call notifyDataSetChanged(), so this call alone does not
  * redraw the list.
  */
 public final void setItem(final int n, final String s, final String s2, final Uri uri)
 {
  this.titles.set(n, s);
  this.descriptions.set(n, s2);
  this.uris.set(n, uri);
 }

 public final int getCount()
 {
  return this.indexes.size();
 }

 public final Object getItem(int n)
 {
  return null;
 }

 public final long getItemId(final int n)
 {
  return n;
 }

 public final View getView(final int i, View view, final ViewGroup viewGroup)
 {
  if (view == null)
  {
   view = this.inflater.inflate(R.layout.list_item_icon_text, null);
   final ThumbnailHolder thumbnailHolder = new ThumbnailHolder(this, (ImageView)view.findViewById(R.id.item_thumbnail), (TextView)view.findViewById(R.id.item_title), (TextView)view.findViewById(R.id.item_desc));
   // The thumbnail for position i loads asynchronously into the new row.
   new ThumbnailLoadTask(this, view, i, thumbnailHolder).execute(new String[] { "ss" });
   thumbnailHolder.subtitle.setText((CharSequence)this.titles.get(i));
   thumbnailHolder.title.setText((CharSequence)this.descriptions.get(i));
   view.setTag(thumbnailHolder);
  }
  else
  {
   // A recycled row is filled again for position i.
   final ThumbnailHolder thumbnailHolder = (ThumbnailHolder)view.getTag();
   new ThumbnailLoadTask(this, view, i, thumbnailHolder).execute(new String[] { "ss" });
   thumbnailHolder.subtitle.setText((CharSequence)this.titles.get(i));
   thumbnailHolder.title.setText((CharSequence)this.descriptions.get(i));
  }
  return view;
 }
}
