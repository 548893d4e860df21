package com.valvilio.app;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
public class ScratchTest extends AppTest {
    @Test public void dirs() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        System.out.println("DIR1 " + c.getExternalFilesDir(null));
        System.out.println("DIR2 " + java.util.Arrays.toString(c.getExternalFilesDirs(null)));
        System.out.println("DIR3 " + android.os.Environment.getExternalStorageDirectory());
        System.out.println("DIR4 " + c.getExternalCacheDir());
    }
}
