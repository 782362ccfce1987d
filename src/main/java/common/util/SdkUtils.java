/*
 * Finds the current process's name and writes crash-defend state as JSON to a private file named
 * per process. getProcessName answers from Application on API 28 and later, and otherwise by
 * matching this pid among the running processes. isMainProcess compares that name with the package
 * name. saveState serialises the holder's next serial and every record's fields, holding the class
 * lock for the whole write.
 */
package common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import torvaro.state.SdkRecord;
import torvaro.state.SerialHolder;

/**
 * Process and state-file helpers of the crash-defend state.
 */
public class SdkUtils {

    public static String getProcessName(Context context) {
        // API 28 added a static getter that needs no system service.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Null when the service or process list is unavailable or no entry has this pid.
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // An unknown (null) name counts as the main process, so its state goes to the unsuffixed
        // file.
        return name == null || name.equals(context.getPackageName());
    }

    /**
     * Writes the launch serial and the records to this process's state file, in the form
     * TorvaRoManager.loadState reads.
     */
    public static void saveState(Context context, SerialHolder serial, List<SdkRecord> records) {
        // The class-wide lock serialises saves in this process, so two writers never open and
        // write the same file at once.
        synchronized (SdkUtils.class) {
            try {
                JSONObject object = new JSONObject();
                object.put("startSerialNumber", serial.nextSerial);
                JSONArray list = new JSONArray();
                // Locking the list keeps the loop consistent with any writer that synchronises on
                // the same list.
                synchronized (records) {
                    for (SdkRecord record : records) {
                        JSONObject item = new JSONObject();
                        item.put("sdkId", record.sdkId);
                        item.put("sdkVersion", record.sdkVersion);
                        item.put("crashLimit", record.crashLimit);
                        item.put("crashCount", record.crashCount);
                        item.put("waitTime", record.waitTime);
                        item.put("registerSerialNumber", record.registerSerialNumber);
                        item.put("startSerialNumber", record.startSerialNumber);
                        item.put("restoreCount", record.restoreCount);
                        item.put("nextRestoreInterval", record.nextRestoreInterval);
                        list.put(item);
                    }
                }
                object.put("sdkList", list);
                // Other processes append their name, e.g. a process "pkg:remote" writes to the
                // base name plus "_pkg:remote".
                String name = isMainProcess(context)
                        ? "com_alibaba_aliyun_crash_defend_sdk_info"
                        : "com_alibaba_aliyun_crash_defend_sdk_info_" + getProcessName(context);
                FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
                try {
                    out.write(object.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                // Any JSON or file error is only printed, and a failed write can leave the file
                // emptied.
                e.printStackTrace();
            }
        }
    }
}
