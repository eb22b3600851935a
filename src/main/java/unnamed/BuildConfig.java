package unnamed;

/**
 * The application id of this build: the package of R and of the manifest.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.mm.michat";
}
