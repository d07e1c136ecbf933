package galreno.icallme;

/**
 * Parameter type of AlarmReceiver's second constructor, which nothing calls; it holds nothing.
 */
public final class ReceiverKey {
}
