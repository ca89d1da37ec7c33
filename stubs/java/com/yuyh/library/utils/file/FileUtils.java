// Replacement of the yuyh library (no served artifact): file helpers; createFile makes the file
// and its missing parent folders.
package com.yuyh.library.utils.file;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static boolean createFile(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
