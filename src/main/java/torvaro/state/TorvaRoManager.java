/*
 * Stores per-SDK crash counts in a file across app launches and, for an SDK that has reached its
 * crash limit, schedules a delayed reset of its counters. The constructor reads this process's
 * state file into records and advances the launch serial, lets selectRestoreTarget choose at most
 * one record whose wait has passed, saves the state, and then queues a RestoreTask for that record
 * on the shared pool. claimRecord gives each SDK id to one owner at a time and stamps it with the
 * current serial. The task clears the chosen record's counters under the manager lock and saves
 * again.
 */
package torvaro.state;

import android.content.Context;
import android.text.TextUtils;

import common.util.SdkUtils;
import torvaro.state.concurrent.ThreadPoolHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class TorvaRoManager {
    public static volatile TorvaRoManager instance;

    public final Context context;
    public final SerialHolder serial = new SerialHolder();
    /**
     * Fixed id and version of this SDK, filled once by the constructor.
     */
    public final Map<String, String> sdkInfo = new HashMap<>();

    // restore policy
    public final int[] restoreIntervals = new int[5];
    /**
     * All known SDK entries, read from the state file by loadState, extended by claimRecord and
     * written back whole by SdkUtils.saveState.
     */
    public final List<SdkRecord> records = new ArrayList<>();
    /**
     * Record chosen by selectRestoreTarget for a delayed counter reset; null when none is due.
     */
    public SdkRecord pendingRecord;
    public final ExecutorService executor;

    public TorvaRoManager(Context context) {
        this.context = context.getApplicationContext();
        // The one shared holder, so every manager locks the same object and uses the same pool.
        ThreadPoolHolder poolHolder = ThreadPoolHolder.INSTANCE;
        ExecutorService executor;
        synchronized (poolHolder) {
            // cached pool: unbounded threads, idle ones end after one second
            if (poolHolder.executor == null) {
                poolHolder.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 1L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), poolHolder.threadFactory);
            }
            executor = poolHolder.executor;
        }
        this.executor = executor;
        // Fills {5, 10, 15, 20, 25}: entry k is how many launch serials a crashed record with
        // restoreCount k must wait before its next restore.
        for (int i = 0; i < 5; ++i) {
            restoreIntervals[i] = (i + 1) * 5;
        }

        Map<String, String> sdkInfo = new HashMap<String, String>();
        sdkInfo.put("sdkId", "torvaro");
        sdkInfo.put("sdkVersion", "0.0.5");
        this.sdkInfo.putAll(sdkInfo);

        // selectRestoreTarget compares against the nextSerial that loadState sets, so the order
        // matters; failures in either are swallowed.
        // This launch's serial is saved at once, so the next launch counts on from it, and a record
        // picked for restore gets its RestoreTask after its waitTime.
        try {
            loadState();
            selectRestoreTarget();
            SdkUtils.saveState(this.context, serial, records);
            if (pendingRecord != null) {
                executor.execute(new RestoreTask(pendingRecord, pendingRecord.waitTime));
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    /**
     * Reads this process's state file, appends its entries to records without clearing the list
     * first, and sets serial.nextSerial one past the stored value, or to 1 when nothing was read.
     */
    public final void loadState() {
        Context context = this.context;
        SerialHolder serial = this.serial;
        List<SdkRecord> records = this.records;
        boolean loaded;
        synchronized (SdkUtils.class) {
            loaded = false;
            if (context != null && records != null) {
                FileInputStream stream = null;
                StringBuilder builder = new StringBuilder();
                try {
                    File filesDir = context.getFilesDir();
                    // The main process uses the base file name; other processes add their process
                    // name, so each process keeps its own state.
                    File stateFile = SdkUtils.isMainProcess(context)
                            ? new File(filesDir, "com_alibaba_aliyun_crash_defend_sdk_info")
                            : new File(filesDir, "com_alibaba_aliyun_crash_defend_sdk_info_" + SdkUtils.getProcessName(context));
                    if (stateFile.exists()) {
                        // openFileInput takes a bare name inside getFilesDir, so the same name is
                        // rebuilt here instead of passing stateFile.
                        stream = context.openFileInput(SdkUtils.isMainProcess(context)
                                ? "com_alibaba_aliyun_crash_defend_sdk_info"
                                : "com_alibaba_aliyun_crash_defend_sdk_info_" + SdkUtils.getProcessName(context));
                        byte[] buffer = new byte[512];
                        int read;
                        while ((read = stream.read(buffer)) != -1) {
                            builder.append(new String(buffer, 0, read));
                        }
                    }
                } catch (Exception ignored) {
                    // keep whatever was read so far
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Any bytes read count as loaded even if parsing below fails; on a fresh manager a
                // corrupt file leaves nextSerial at 0, which then becomes 1.
                if (builder.length() != 0) {
                    try {
                        JSONObject object = new JSONObject(builder.toString());
                        // A missing key gives 1, so this launch's serial becomes 2.
                        serial.nextSerial = object.optLong("startSerialNumber", 1L);
                        JSONArray sdkList = object.getJSONArray("sdkList");
                        for (int i = 0; i < sdkList.length(); i++) {
                            JSONObject item = sdkList.getJSONObject(i);
                            if (item != null) {
                                SdkRecord record = new SdkRecord();
                                record.sdkId = item.optString("sdkId", "");
                                record.sdkVersion = item.optString("sdkVersion", "");
                                // A missing limit of -1 makes crashCount >= crashLimit hold even
                                // at zero crashes, so such an entry becomes a restore candidate.
                                record.crashLimit = item.optInt("crashLimit", -1);
                                record.crashCount = item.optInt("crashCount", 0);
                                record.waitTime = item.optInt("waitTime", 0);
                                record.registerSerialNumber = item.optLong("registerSerialNumber", 0L);
                                record.startSerialNumber = item.optLong("startSerialNumber", 0L);
                                record.restoreCount = item.optInt("restoreCount", 0);
                                record.nextRestoreInterval = item.optInt("nextRestoreInterval", 0);
                                if (!TextUtils.isEmpty(record.sdkId)) {
                                    records.add(record);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    loaded = true;
                }
            }
        }
        if (loaded) {
            // E.g. a stored startSerialNumber of 7 gives this launch serial 8.
            this.serial.nextSerial += 1;
        } else {
            this.serial.nextSerial = 1;
        }
    }

    /**
     * Hands the entry for requested.sdkId to owner stamped with the current serial, returns null
     * while that entry is in use, and adds a cloned entry for an unknown id; locks the manager, as
     * RestoreTask does.
     */
    public final synchronized SdkRecord claimRecord(SdkRecord requested, TorvaRoCallback owner) {

        SdkRecord claimed = null;
        for (SdkRecord record : records) {
            if (record != null && record.sdkId.equals(requested.sdkId)) {
                // A new version takes the requested limit and wait and restarts its crash and
                // restore counts from zero.
                if (!record.sdkVersion.equals(requested.sdkVersion)) {
                    // sdkId matched, sdkVersion does not
                    record.sdkVersion = requested.sdkVersion;
                    record.crashLimit = requested.crashLimit;
                    record.waitTime = requested.waitTime;
                    record.crashCount = 0;
                    record.restoreCount = 0;
                    record.nextRestoreInterval = 0;
                }

                // The version update above stays in place even when null is returned here.
                if (record.inUse) {
                    return null;
                } else {
                    record.inUse = true;
                    record.owner = owner;
                    record.registerSerialNumber = this.serial.nextSerial;
                    claimed = record;
                    break;
                }
            }
        }
        if (null == claimed) {
            // The clone is shallow and keeps the requested counters apart from crashCount, which
            // is zeroed below.
            claimed = (SdkRecord) requested.clone();
            claimed.inUse = true;
            claimed.owner = owner;
            claimed.crashCount = 0;
            claimed.registerSerialNumber = this.serial.nextSerial;
            records.add(claimed);
        }
        return claimed;
    }

    /**
     * Chooses at most one record whose crash count reached its limit and whose wait has passed, in
     * list order with the first due record winning, and counts that restore.
     */
    public final void selectRestoreTarget() {
        pendingRecord = null;
        synchronized (records) {
            List<SdkRecord> processList = new ArrayList<SdkRecord>();
            for (SdkRecord record : this.records) {
                if (record.crashCount >= record.crashLimit) {
                    processList.add(record);
                }
            }
            for (SdkRecord record : processList) {
                // After five restores a record is no longer considered.
                if (record.restoreCount >= this.restoreIntervals.length) {
                    continue;
                }
                // E.g. nextSerial 12 and restoreCount 0 give minSerial 7; startSerialNumber 9
                // gives nextRestoreInterval 3, the launches still to wait, while 6 gives 0 and is
                // picked.
                long minSerial = this.serial.nextSerial - this.restoreIntervals[record.restoreCount];
                record.nextRestoreInterval = record.startSerialNumber - minSerial + 1;
                if (record.startSerialNumber < minSerial) {
                    pendingRecord = record;
                    break;
                }
            }
            if (pendingRecord != null) {
                // The raised count selects a longer interval next time, e.g. 10 serials after the
                // first restore.
                pendingRecord.restoreCount += 1;
                String sdkId = pendingRecord.sdkId;
                long startSerialNumber = pendingRecord.startSerialNumber;
                int  crashCount = pendingRecord.crashCount;
            }
        }
    }

    /**
     * Waits countdown seconds on a pool thread, then zeroes the target's crash and restore counts
     * and saves the state.
     */
    public class RestoreTask implements Runnable {
        // in seconds
        public int countdown;
        public SdkRecord target;
        public RestoreTask(SdkRecord target, int delay){
            this.target = target;
            this.countdown = delay;
        }

        @Override
        public void run() {
            try {
                // The do-while sleeps at least once: a delay of 3 sleeps three seconds, a delay of
                // 0 or less still sleeps one.
                do {
                    Thread.sleep(1000);
                } while (--countdown > 0);
                if (countdown <= 0) {
                    // Locks the manager, as claimRecord does, so the reset and save do not
                    // interleave with a claim.
                    synchronized (TorvaRoManager.this) {
                        reset(target);
                        SdkUtils.saveState(context, serial, records);
                    }
                }
            } catch (InterruptedException ignored) {
                // just quit
            } catch (Exception exception) {
                exception.getMessage();
            }
        }
        /**
         * A null target is ignored; restoreCount back at 0 makes the next restore wait the
         * shortest interval again.
         */
        private void reset(SdkRecord target) {
            if (target != null) {
                target.crashCount = 0;
                target.restoreCount = 0;
            }
        }
    }
}
