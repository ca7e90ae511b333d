// Stand-in for Tencent Mars STN (com.tencent.mars.stn, not served; libmarsstn is absent): one long-link TCP
// connection that carries the client's tasks, its identify (login) exchange and server pushes.
//
// Frame on the wire (big-endian), after Mars' long-link packer with its header extension:
//   int headLength (20 + extension length), int clientVersion, int cmdId, int seq, int bodyLength,
//   extension bytes, body bytes.
// A task goes out with seq = taskID and its option buffer as extension; the reply carries the same seq.
// The identify request goes out with the identify cmd id and seq 0 and is answered by the first frame;
// its extension holds the server's verdict. Any frame whose seq names no waiting task is a push.
package com.tencent.mars.stn;

import com.tencent.mars.app.AppLogic;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class StnLogic {
    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int RESP_FAIL_HANDLE_DEFAULT = -1;
    public static final int RESP_FAIL_HANDLE_SESSION_TIMEOUT = -13;
    public static final int RESP_FAIL_HANDLE_TASK_END = -14;
    public static final int TASK_END_SUCCESS = 0;

    public static final int ECHECK_NOW = 0;
    public static final int ECHECK_NEXT = 1;
    public static final int ECHECK_NEVER = 2;

    public static final int NETWORK_UNKNOW = -1;
    public static final int NETWORK_UNAVAILABLE = 0;
    public static final int GATEWAY_FAILED = 1;
    public static final int SERVER_FAILED = 2;
    public static final int CONNECTTING = 3;
    public static final int CONNECTED = 4;
    public static final int SERVER_DOWN = 5;

    public static final int ectOK = 0;
    public static final int ectLocal = 3;
    public static final int ectNetMsgXP = 4;

    public static final int SHORT = 1;
    public static final int LONG = 2;
    public static final int BOTH = 3;

    private static final int HEADER_LENGTH = 20;
    private static final int TASK_TIMEOUT_MS = 15000;
    private static final int CONNECT_TIMEOUT_MS = 10000;

    public static class CgiProfile {
        public long taskStartTime = 0;
        public long startConnectTime = 0;
        public long connectSuccessfulTime = 0;
        public long startHandshakeTime = 0;
        public long handshakeSuccessfulTime = 0;
        public long startSendPacketTime = 0;
        public long startReadPacketTime = 0;
        public long readPacketFinishedTime = 0;
    }

    public static class Task {
        private static final AtomicInteger ai = new AtomicInteger(0);

        public int taskID;
        public int cmdID;
        public int channelSelect;
        public String cgi;
        public ArrayList<String> shortLinkHostList;
        public boolean sendOnly;
        public boolean needAuthed;
        public boolean limitFlow;
        public boolean limitFrequency;
        public int channelStrategy;
        public boolean networkStatusSensitive;
        public int priority;
        public int retryCount = -1;
        public int serverProcessCost;
        public int totalTimeout;
        public Object userContext;
        public String reportArg;

        public Task() {
            this.taskID = ai.incrementAndGet();
        }

        public Task(int channelSelect, int cmdID, String cgi, ArrayList<String> shortLinkHostList) {
            this.taskID = ai.incrementAndGet();
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
            this.sendOnly = false;
            this.needAuthed = true;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed(String host);

        String[] onNewDns(String host);

        void onPush(String channelId, int cmdId, int taskId, byte[] data, byte[] extend);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, ByteArrayOutputStream optBuffer,
                        int[] errCode, int channelSelect, String host);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, byte[] extend, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode, CgiProfile profile);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer,
                                           ByteArrayOutputStream reqRespCmdID, int[] cmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] extend, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    private static volatile ICallBack callBack;
    private static volatile String host;
    private static volatile int[] ports = new int[0];
    private static final Map<String, String[]> backupIps = new ConcurrentHashMap<>();
    private static volatile int clientVersion;
    private static volatile int appKey;

    private static final Object lock = new Object();
    private static Connection connection;
    private static final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<>();
    private static final Map<Integer, Task> waiting = new ConcurrentHashMap<>();

    public static void setCallBack(ICallBack cb) { callBack = cb; }

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        StnLogic.host = host;
        StnLogic.ports = ports == null ? new int[0] : ports;
    }

    public static void setBackupIPs(String host, String[] ips) {
        if (host != null && ips != null) backupIps.put(host, ips);
    }

    public static void setClientVersion(int version) { clientVersion = version; }

    public static void setAppkey(int key) { appKey = key; }

    public static void onCreate() {
    }

    public static void onDestroy() {
        reset();
        queue.clear();
    }

    /** Closes the current link; tasks still queued go out on the next one. */
    public static void reset() {
        synchronized (lock) {
            if (connection != null) {
                connection.close();
                connection = null;
            }
        }
    }

    public static void makesureLongLinkConnected() {
        synchronized (lock) {
            if (connection != null && connection.alive) return;
            if (host == null || ports.length == 0 || callBack == null) return;
            connection = new Connection(callBack);
            connection.start();
        }
    }

    public static void startTask(Task task) {
        queue.offer(task);
        makesureLongLinkConnected();
    }

    public static void stopTask(int taskID) {
        queue.removeIf(t -> t.taskID == taskID);
        waiting.remove(taskID);
    }

    public static boolean hasTask(int taskID) {
        return waiting.containsKey(taskID) || queue.stream().anyMatch(t -> t.taskID == taskID);
    }

    public static void clearTask() {
        queue.clear();
        waiting.clear();
    }

    private static byte[] frame(int cmdId, int seq, byte[] extension, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(HEADER_LENGTH + extension.length);
        out.writeInt(clientVersion);
        out.writeInt(cmdId);
        out.writeInt(seq);
        out.writeInt(body.length);
        out.write(extension);
        out.write(body);
        return bytes.toByteArray();
    }

    private static final class Frame {
        int cmdId;
        int seq;
        byte[] extension;
        byte[] body;
    }

    private static Frame readFrame(DataInputStream in) throws IOException {
        Frame f = new Frame();
        int headLength = in.readInt();
        in.readInt(); // client version
        f.cmdId = in.readInt();
        f.seq = in.readInt();
        int bodyLength = in.readInt();
        f.extension = new byte[Math.max(0, headLength - HEADER_LENGTH)];
        in.readFully(f.extension);
        f.body = new byte[bodyLength];
        in.readFully(f.body);
        return f;
    }

    /** One TCP session: connect, identify, then a reader and a writer loop. */
    private static final class Connection extends Thread {
        private final ICallBack cb;
        private volatile Socket socket;
        volatile boolean alive = true;
        private volatile boolean identified;

        Connection(ICallBack cb) {
            super("mars-longlink");
            setDaemon(true);
            this.cb = cb;
        }

        void close() {
            alive = false;
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }

        private Socket connect() {
            ArrayList<String> candidates = new ArrayList<>();
            String[] dns = cb.onNewDns(host);
            if (dns != null) for (String ip : dns) candidates.add(ip);
            candidates.add(host);
            String[] backups = backupIps.get(host);
            if (backups != null) for (String ip : backups) candidates.add(ip);
            for (String ip : candidates) {
                for (int port : ports) {
                    Socket s = new Socket();
                    try {
                        s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
                        s.setTcpNoDelay(true);
                        return s;
                    } catch (IOException e) {
                        try { s.close(); } catch (IOException ignored) { }
                    }
                }
            }
            return null;
        }

        @Override
        public void run() {
            cb.reportConnectInfo(CONNECTTING, CONNECTTING);
            Socket s = connect();
            if (s == null || !alive) {
                cb.reportConnectInfo(SERVER_FAILED, SERVER_FAILED);
                finish();
                return;
            }
            socket = s;
            cb.reportConnectInfo(CONNECTED, CONNECTED);
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                identify(in, out);
                Thread writer = new Thread(() -> writeLoop(out), "mars-longlink-writer");
                writer.setDaemon(true);
                writer.start();
                while (alive) {
                    Frame f = readFrame(in);
                    cb.trafficData(0, HEADER_LENGTH + f.extension.length + f.body.length);
                    Task task = waiting.remove(f.seq);
                    if (task != null) {
                        int[] errCode = new int[1];
                        int handle = cb.buf2Resp(task.taskID, task.userContext, f.body, f.extension, errCode, task.channelSelect);
                        cb.onTaskEnd(task.taskID, task.userContext, handle == RESP_FAIL_HANDLE_NORMAL ? ectOK : ectNetMsgXP, handle, new CgiProfile());
                    } else {
                        cb.onPush("", f.cmdId, f.seq, f.body.length == 0 ? null : f.body, f.extension.length == 0 ? null : f.extension);
                    }
                }
            } catch (IOException e) {
                // link closed
            } finally {
                finish();
                cb.reportConnectInfo(SERVER_DOWN, SERVER_DOWN);
            }
        }

        private void identify(DataInputStream in, DataOutputStream out) throws IOException {
            ByteArrayOutputStream identifyReq = new ByteArrayOutputStream();
            ByteArrayOutputStream hashCode = new ByteArrayOutputStream();
            ByteArrayOutputStream reqRespCmd = new ByteArrayOutputStream();
            int[] cmdId = new int[2];
            int check = cb.getLongLinkIdentifyCheckBuffer(identifyReq, hashCode, reqRespCmd, cmdId);
            if (check != ECHECK_NOW) {
                identified = true;
                return;
            }
            synchronized (out) {
                out.write(frame(cmdId[0], 0, new byte[0], identifyReq.toByteArray()));
                out.flush();
            }
            Frame resp = readFrame(in);
            identified = cb.onLongLinkIdentifyResp(resp.body.length == 0 ? null : resp.body,
                    resp.extension.length == 0 ? null : resp.extension, hashCode.toByteArray());
        }

        private void writeLoop(DataOutputStream out) {
            while (alive) {
                Task task;
                try {
                    task = queue.take();
                } catch (InterruptedException e) {
                    return;
                }
                if (!alive) {
                    queue.offer(task);
                    return;
                }
                if (task.needAuthed && !identified) {
                    cb.onTaskEnd(task.taskID, task.userContext, ectLocal, -1, new CgiProfile());
                    continue;
                }
                ByteArrayOutputStream req = new ByteArrayOutputStream();
                ByteArrayOutputStream opt = new ByteArrayOutputStream();
                int[] errCode = new int[1];
                if (!cb.req2Buf(task.taskID, task.userContext, req, opt, errCode, task.channelSelect, host)) {
                    cb.onTaskEnd(task.taskID, task.userContext, ectLocal, errCode[0], new CgiProfile());
                    continue;
                }
                try {
                    byte[] bytes = frame(task.cmdID, task.taskID, opt.toByteArray(), req.toByteArray());
                    if (!task.sendOnly) waiting.put(task.taskID, task);
                    synchronized (out) {
                        out.write(bytes);
                        out.flush();
                    }
                    cb.trafficData(bytes.length, 0);
                    if (task.sendOnly) {
                        cb.onTaskEnd(task.taskID, task.userContext, ectOK, 0, new CgiProfile());
                    } else {
                        expire(task);
                    }
                } catch (IOException e) {
                    waiting.remove(task.taskID);
                    cb.onTaskEnd(task.taskID, task.userContext, ectLocal, -1, new CgiProfile());
                    close();
                    return;
                }
            }
        }

        private void expire(Task task) {
            Thread t = new Thread(() -> {
                try {
                    Thread.sleep(TASK_TIMEOUT_MS);
                } catch (InterruptedException ignored) {
                }
                if (waiting.remove(task.taskID) != null) {
                    cb.onTaskEnd(task.taskID, task.userContext, ectNetMsgXP, RESP_FAIL_HANDLE_SESSION_TIMEOUT, new CgiProfile());
                }
            }, "mars-task-timeout");
            t.setDaemon(true);
            t.start();
        }

        private void finish() {
            alive = false;
            synchronized (lock) {
                if (connection == this) connection = null;
            }
        }
    }

    /** The account Mars would put into its reports; kept for callers that ask. */
    public static AppLogic.AccountInfo accountInfo() {
        AppLogic.ICallBack app = AppLogic.getCallBack();
        return app == null ? null : app.getAccountInfo();
    }
}
