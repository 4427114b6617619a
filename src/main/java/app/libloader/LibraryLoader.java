package app.libloader;

import java.util.concurrent.atomic.AtomicBoolean;

public class LibraryLoader {
    
    // Guards against concurrent loads; calls made while a load is in progress are skipped.
    public static AtomicBoolean loaded = new AtomicBoolean(false);
    
    public static void loadLibrary(String libName) {
        if (loaded.compareAndSet(false, true)) {
            try {
                System.loadLibrary(libName);
            } finally {
                // Cleared after loading, so later calls load again; this is no once-only guard.
                loaded.set(false);
            }
        }
    }
    
}
