package app.update;

/**
 * Default FileProvider authority for the update package.
 */
public abstract class FileProviderConfig {
    /**
     * Public and mutable, so callers can replace the authority before building install URIs.
     */
    public static String fileProviderAuthority = "com.tiancheng.appupdate.fileProvider";
}
