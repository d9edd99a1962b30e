package pl.com.drarafen.nexus.clock;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
