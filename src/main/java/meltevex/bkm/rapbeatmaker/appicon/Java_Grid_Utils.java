package meltevex.bkm.rapbeatmaker.appicon;

import java.util.ArrayList;

/**
 * The remote list of apps for the exit screen's icon strip, kept across screens. Each entry has
 * the form "package_name", the package before the first underscore.
 */
public class Java_Grid_Utils {
    public static ArrayList<String> packArr2 = new ArrayList<>();
    public static boolean packageisLoad2;
}
