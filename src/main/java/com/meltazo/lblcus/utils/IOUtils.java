/*
 * Reads and writes whole byte arrays and text for the app's files. The static block sets APPPATH,
 * a folder named after the package under external storage. The two-argument writeToDisk and
 * readFromDisk resolve names inside APPPATH, writeToDiskRoot uses the storage root, the
 * three-argument writeToDisk uses a folder the caller gives, and readFromFile takes a full path.
 * The writers report success as a boolean and the file readers return null, printing or logging
 * the failure instead of throwing it; only InputStreamToBytes passes an IOException on. The stream
 * helpers turn an InputStream into bytes or into one string.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;
import android.os.Environment;

import cn.qqtheme.framework.util.LogUtils;

import com.meltazo.lblcus.common.App;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IOUtils {



    /**
     * Set once in the static block and shared by writeToDisk(byte[], String) and readFromDisk; a
     * package p.q gives <storage>/p.q/.
     */
    public static final File APPPATH;

    static {


        String appPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // Runs when the class is first used, so App.thiz must already be non-null by then, or
        // class initialization fails.
        appPath += File.separator + App.thiz.getPackageName() + File.separator;

        File filePath = new File(appPath);
        //判断文件夹是否存在,如果不存在就创建，否则不创建
        if (!filePath.isDirectory()) {

            // mkdir creates only the last level and its result is not checked, so writeToDisk
            // checks the folder again before writing.
            filePath.mkdir();

        }

        APPPATH = filePath;
    }

    /**
     * 将InputStream转换成byte数组
     *
     * @param in InputStream
     * @return byte[]
     * @throws IOException
     */
    @SuppressWarnings("resource")
    public static byte[] InputStreamToBytes(InputStream in) throws IOException {

        int BUFFER_SIZE = 1024;
        ByteArrayOutputStream outStream = null;
        // available() is only a hint used to size the buffer up front; the loop below still reads
        // until the end of the stream.
        int len = in.available();
        if (len > 0)
            outStream = new ByteArrayOutputStream(len);
        else
            outStream = new ByteArrayOutputStream();

        try {
            if (in == null) {
                throw new NullPointerException("inputstream can't be null");
            }

            byte[] data = new byte[BUFFER_SIZE];
            int count = 0;

            // Copies the stream in chunks of up to 1024 bytes until read returns -1; a 2500-byte
            // stream could arrive as 1024, 1024 and 452.
            while ((count = in.read(data)) != -1) {
                outStream.write(data, 0, count);
            }
            // The input is closed here only after a full read; if an IOException is thrown, it is
            // left to the caller.
            in.close();
            in = null;

            return outStream.toByteArray();
        } finally {
            if (null != outStream) {
                outStream.close();
            }
            outStream = null;
        }
    }

    public static String readText(Context context, String name) {
        LogUtils.debug("read assets file as text: " + name);
        try {
            // The name is relative to the app's assets folder; any failure, including a missing
            // asset, is logged and gives an empty string.
            InputStream inputStream = context.getAssets().open(name);
            return toString(inputStream);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return "";
    }

    public static String toString(InputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        try {
            // Uses the platform default charset; readLine drops line terminators, so the lines "a"
            // and "b" come back as "ab".
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            // A read error keeps whatever was appended so far, so the result may be partial; the
            // stream is closed in either case.
            LogUtils.error(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils.error(e);
            }
        }
        return builder.toString();
    }

    /**
     * 写入硬盘
     *
     * @param obj
     * @param path
     * @return
     */
    public static boolean writeToDisk(byte[] obj, String path) {


        //判断文件夹是否存在,如果不存在就创建，否则不创建
        if (!APPPATH.isDirectory()) {

            // Recreates the folder and any parents if it was removed or if the static block's
            // mkdir did not succeed.
            APPPATH.mkdirs();

        }

        FileOutputStream outStream;
        try {
            // path is relative to APPPATH and may name a subfolder, but that subfolder is not
            // created here.
            File file = new File(APPPATH.getPath(), path);  //创建一个文件

            // createNewFile returns false for an existing file and that result is ignored;
            // FileOutputStream then truncates the file and overwrites it.
            file.createNewFile();//创建文件

            outStream = new FileOutputStream(file);
            try {
                outStream.write(obj);

                outStream.flush();
            } finally {
                // Closing in finally releases the file even when write fails; the exception then
                // reaches a catch below, and the method returns false.
                outStream.close();
            }

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }


    /**
     * 写入硬盘
     *
     * @param obj
     * @param path
     * @return
     */
    public static boolean writeToDiskRoot(byte[] obj, String path) {


        FileOutputStream outStream;
        try {
            // Same steps as writeToDisk, but relative to the external storage root and with no
            // folder check.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), path);  //创建一个文件

            file.createNewFile();//创建文件

            outStream = new FileOutputStream(file);
            try {
                outStream.write(obj);

                outStream.flush();
            } finally {
                outStream.close();
            }

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }

    public static boolean writeToDisk(byte[] obj, String path, String filePath) {


        FileOutputStream outStream;
        try {
            // filePath is the parent folder and path is the child name; the folder must already
            // exist.
            File file = new File(filePath, path);  //创建一个文件

            file.createNewFile();//创建文件

            outStream = new FileOutputStream(file);
            try {
                outStream.write(obj);

                outStream.flush();
            } finally {
                outStream.close();
            }

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }


    /**
     * 从文件读取
     *
     * @param fileName
     * @return
     */
    public static byte[] readFromFile(String fileName) {

        byte[] bytes = null;
        // fileName is a full path; a missing file returns null without opening anything.
        File file = new File(fileName);
        if (file.exists()) {
            FileInputStream input = null;
            try {

                input = new FileInputStream(file);

                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while (len != -1) {
                    len = input.read(buffer, 0, buffer.length);
                    if (len != -1) {
                        bos.write(buffer, 0, len);
                    }
                }
                // bytes is set only after the whole file has been read, so an IOException partway
                // through leaves null instead of a partial array.
                bytes = bos.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bytes;

    }

    /**
     * 从硬盘读取
     *
     * @param id
     * @return
     */
    public static byte[] readFromDisk(String id) {
        byte[] bytes = null;
        // Same as readFromFile, but id is resolved inside APPPATH, the folder that
        // writeToDisk(byte[], String) writes to.
        File file = new File(APPPATH.getPath(), id);
        if (file.exists()) {
            FileInputStream input = null;
            try {

                input = new FileInputStream(file);

                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while (len != -1) {
                    len = input.read(buffer, 0, buffer.length);
                    if (len != -1) {
                        bos.write(buffer, 0, len);
                    }
                }
                bytes = bos.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bytes;

    }
}
