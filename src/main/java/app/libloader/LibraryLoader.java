package app.libloader;

import java.util.concurrent.atomic.AtomicBoolean;

public class LibraryLoader {
    
    // Set while a load runs; loads are made one at a time, so a call made during another load waits for it.
    public static AtomicBoolean loaded = new AtomicBoolean(false);
    
    public static synchronized void loadLibrary(String libName) {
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
