package meltevex.bkm.rapbeatmaker.Utils;

/**
 * Memory housekeeping before a large asset is read into memory.
 */
public class Helper {
    /** Asks the runtime to collect garbage so the read has room. */
    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
