package galreno.icallme;

/**
 * Maps numeric event codes to tracker calls. Codes and sub-codes outside the listed cases are
 * ignored without any call.
 */
public final class CallEventTracker {
	/**
	 * Starts null, so it must be assigned before logCallEvent runs while tracking is on.
	 */
	public static a.a.a.a.a.af tracker = null; 
	
	private static int trackingEnabled = 1;
	
	/**
	 * eventType 1 is a power double-click, 2 a UI call and 3 an ad. For 1 and 2, subCode picks
	 * friend, celebrity or custom; for 3, subCode picks over or under 20s and value is passed as the
	 * value.
	 */
	public static void logCallEvent(int eventType, int subCode, int value) {
		if (trackingEnabled == 1) { 
			switch(eventType) {
			case 1:
				switch(subCode) {
				case 0:
					tracker.c("POWER_DOUBLE_CLICK", "make a instant call", "friend", 0);
					break;
				case 1:
					tracker.c("POWER_DOUBLE_CLICK", "make a instant call", "celebrity", 0);
					break;
				case 2:
					tracker.c("POWER_DOUBLE_CLICK", "make a instant call", "custom", 0);
					break;
				}
				break;
			case 2:
				switch(subCode) {
				case 0:
					tracker.c("UI_ACTION", "make a call", "friend", 0);
					break;
				case 1:
					tracker.c("UI_ACTION", "make a call", "celebrity", 0);
					break;
				case 2:
					tracker.c("UI_ACTION", "make a call", "custom", 0);
					break;
				}
				break;
			case 3:
				if (subCode == 1) {
					tracker.c("AD", "greater than 20s", "ad", value);
				} else if (subCode == 0) {
					tracker.c("AD", "less than 20s", "ad", value);
				}
				break;
			}
        }
	}

}
