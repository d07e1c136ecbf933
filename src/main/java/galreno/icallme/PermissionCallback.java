package galreno.icallme;

/**
 * Implementers get a readiness signal and the result codes of each permission request.
 */
public interface PermissionCallback {
	abstract public void onReady();
	abstract public void onPermissionsResult(int requestCode, int permToken, int askType, int grantResults[]);
};
