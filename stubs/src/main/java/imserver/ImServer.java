/*
 * Stand-in for the IM server (the long-link server of the app's IM client, com/md; not to be had here): a small
 * working replacement on this machine, one TCP listener with its state in memory.
 *
 * It speaks the frames of the Mars StnLogic stand-in (stubs/com/tencent/mars/stn/StnLogic.java, described at its
 * top) and the app's own protocol classes (com.md.im.transport.protocol): MdImMsg.Message in every frame, AES-256
 * (ECB, PKCS5) as the app's AesCrypto ciphers it.
 *  - identify (cmd 2): a login Message (type 1001) ciphered with mdim's request key (ImKeys), its AuthRequest
 *    naming a session that presence auth opened (open()); answered with an AuthResponse ciphered with the body key,
 *    the verdict "1" or "0" in the frame's extension.
 *  - after it, the client ciphers each frame with the session's M1 (the key presence auth handed over sealed with
 *    the auth token); every frame the server sends is ciphered with the body key.
 *  - a chat message (type 1005, cmd 6) goes into the other party's inbox with the inbox's next version and is pushed
 *    to each of its links; a group message (type 1006, cmd 7; 1016 client to client) goes to every other member.
 *    Read receipts, recalls and typing state are messages too and travel the same way.
 *  - sync and pull (type 1009, cmd 5): a version request (mType 1008) is answered with the inbox's version range,
 *    a pull (mType 1009) with the inbox's messages in the range asked; both are pushed with the request's msgId.
 *  - a task that waits for its answer (all but acks, 1014, 1016 and API frames) gets a frame with its seq.
 * Groups (members by group id) are kept here; the chat endpoints of the backend stand-in create and change them.
 */
package imserver;

import com.google.protobuf.ByteString;
import com.md.im.transport.protocol.MdImAuth;
import com.md.im.transport.protocol.MdImBody;
import com.md.im.transport.protocol.MdImConstant;
import com.md.im.transport.protocol.MdImMsg;
import com.md.im.transport.protocol.MdImOffline;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ImServer {
    public static final int CMD_LOGIN = 2;
    public static final int CMD_OFFLINE = 5;
    public static final int CMD_SINGLE = 6;
    public static final int CMD_GROUP = 7;
    public static final int CMD_API = 9;
    public static final int CMD_CLIENT_TO_CLIENT_GROUP = 0x03FC;

    private static final int HEADER_LENGTH = 20;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A session opened by presence auth: the user, its auth token and its M1 key (clear and sealed). */
    public static final class Session {
        public final String uid;
        public final byte[] authToken;
        public final byte[] m1;
        public final byte[] sealedM1;

        Session(String uid) {
            this.uid = uid;
            this.authToken = random(32);
            this.m1 = random(32);
            this.sealedM1 = cipher(Cipher.ENCRYPT_MODE, m1, authToken);
        }
    }

    /** A group: its name, owner and members (user ids, in the order they joined). */
    public static final class Group {
        public final String id;
        public volatile String name;
        public volatile String owner;
        public final Set<String> members = java.util.Collections.synchronizedSet(new LinkedHashSet<>());

        Group(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    private final ServerSocket listener;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Each user's inbox: the messages it was sent, in version order (version = index + 1). */
    private final Map<String, List<MdImMsg.Message>> inboxes = new ConcurrentHashMap<>();
    private final Map<String, List<Link>> online = new ConcurrentHashMap<>();
    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    private volatile boolean running = true;

    private ImServer(ServerSocket listener) {
        this.listener = listener;
        Thread accept = new Thread(this::acceptLoop, "im-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Listens on this machine's loopback address, on the port given (0: any free one). */
    public static ImServer start(int port) throws IOException {
        return new ImServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
    }

    /** The address the listener is bound to, as presence auth hands it to the client. */
    public String host() {
        return listener.getInetAddress().getHostAddress();
    }

    public int port() {
        return listener.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (List<Link> links : online.values()) for (Link link : links) link.close();
        online.clear();
    }

    /** Presence auth: opens a session for a signed-in user. */
    public Session open(String uid) {
        Session session = new Session(uid);
        sessions.put(tokenKey(session.authToken), session);
        return session;
    }

    /** Users whose next message is lost on the way (as on a bad network): it is read and not answered. */
    private final Set<String> losing = ConcurrentHashMap.newKeySet();

    /** Loses the next chat message [uid] sends (not a sync); its task gets no answer and times out in the client. */
    public void loseNextFrom(String uid) {
        losing.add(uid);
    }

    /** Whether the user has a link that passed identify. */
    public boolean isOnline(String uid) {
        List<Link> links = online.get(uid);
        return links != null && !links.isEmpty();
    }

    /** The messages a user was sent, oldest first. */
    public List<MdImMsg.Message> inbox(String uid) {
        return new ArrayList<>(inboxes.getOrDefault(uid, List.of()));
    }

    public Group createGroup(String owner, String name, List<String> members) {
        Group group = new Group("g" + UUID.randomUUID().toString().replace("-", "").substring(0, 12), name, owner);
        group.members.add(owner);
        group.members.addAll(members);
        groups.put(group.id, group);
        return group;
    }

    /**
     * A text that [from] (a user held here, the other party) sends to [to], delivered as any sent message. Its store
     * and count marks stay 0, as on the app's own texts: the app keeps no message whose store mark is set and counts
     * none as unread whose count mark is 1 (IMMsgHandleImpl.shouldSaveMessage, IMMsgReceiveImpl.onBeforeChatModelSave).
     */
    public MdImMsg.Message sendText(String from, String to, String text) {
        return send(from, to, text(MdImConstant.Type.SINGLE_CHAT_VALUE, text));
    }

    /**
     * Any one-to-one message from [from] (a user or service held here) to [to]: its type, format, marks and body as
     * the caller builds them in the app's protocol classes (a live room's or other custom message too); its id, parties
     * and send time are set here when the caller left them unset. Delivered as any sent message.
     */
    public MdImMsg.Message send(String from, String to, MdImMsg.Message.Builder message) {
        return deliver(to, filled(from, to, message), CMD_SINGLE);
    }

    /** The message from [from] to [to], its id and send time set here where the caller left them unset. */
    private static MdImMsg.Message filled(String from, String to, MdImMsg.Message.Builder message) {
        if (message.getMsgId().isEmpty()) message.setMsgId(UUID.randomUUID().toString().replace("-", ""));
        if (message.getSendTime() == 0) message.setSendTime(System.currentTimeMillis());
        return message.setSid(from).setRid(to).build();
    }

    /** A plain text message of this type, its store and count marks 0 (see sendText). */
    private static MdImMsg.Message.Builder text(int type, String text) {
        return MdImMsg.Message.newBuilder().setType(type).setMType(MdImConstant.MsgType.NORMAL_MSG_VALUE).setMFormat(MdImConstant.MsgFormat.TEXT_VALUE).setPushMark(1)
                .setBody(MdImBody.MsgText.newBuilder().setContent(text).build().toByteString());
    }

    /**
     * A text that the member [from] sends to the group [groupId], delivered to each other member as a group message. Its
     * extend gid names the group as the sender's app sets it (MessageParser), by which a member's app learns the group.
     */
    public MdImMsg.Message sendGroupText(String from, String groupId, String text) {
        MdImMsg.Message message = text(MdImConstant.Type.GROUP_CHAT_VALUE, text).setMsgId(UUID.randomUUID().toString().replace("-", ""))
                .setSid(from).setGid(groupId).setExtendGid(groupId).setSendTime(System.currentTimeMillis()).build();
        for (String member : groups.get(groupId).members.toArray(new String[0])) {
            if (!member.equals(from)) deliver(member, message, CMD_GROUP);
        }
        return message;
    }

    // ---- Live rooms: the signals backend.LiveEndpoints sends to a room's users. ----
    /**
     * A live-room signal: [liveroomData] (the app's LiveroomData, read under mType 19 by IMMsgParserImpl) pushed from
     * [from] to [to]'s links as a one-to-one message. Its store mark is 1: the app keeps no such message
     * (IMMsgHandleImpl.shouldSaveMessage) and it takes no place in [to]'s inbox; a user with no link misses it.
     */
    public void pushLiveRoomData(String from, String to, ByteString liveroomData) {
        push(to, CMD_SINGLE, filled(from, to,
                MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(19).setStoreMark(1).setBody(liveroomData)));
    }
    // ---- end of live rooms ----

    /** Stores a message in [to]'s inbox under its next version and pushes it to [to]'s links. */
    private MdImMsg.Message deliver(String to, MdImMsg.Message message, int cmd) {
        List<MdImMsg.Message> inbox = inboxes.computeIfAbsent(to, k -> new CopyOnWriteArrayList<>());
        MdImMsg.Message stored;
        synchronized (inbox) {
            stored = message.toBuilder().setMsgVersion(inbox.size() + 1).setReceiveTime(System.currentTimeMillis()).build();
            inbox.add(stored);
        }
        push(to, cmd, stored);
        return stored;
    }

    private void push(String to, int cmd, MdImMsg.Message message) {
        for (Link link : online.getOrDefault(to, List.of())) link.send(cmd, 0, new byte[0], message.toByteArray());
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = listener.accept();
                socket.setTcpNoDelay(true);
                Link link = new Link(socket);
                Thread t = new Thread(link, "im-server-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client's long link. */
    private final class Link implements Runnable {
        private final Socket socket;
        private final DataOutputStream out;
        private byte[] responseKey = ImKeys.RESPONSE;
        private Session session;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                if (!identify(in)) {
                    // The client keeps a link that failed identify until it logs in again; it is read and not served.
                    while (in.read() >= 0) {
                        // drained
                    }
                    return;
                }
                while (running) {
                    Frame frame = readFrame(in);
                    handle(frame);
                }
            } catch (IOException e) {
                // link closed
            } finally {
                close();
            }
        }

        private boolean identify(DataInputStream in) throws IOException {
            Frame frame = readFrame(in);
            MdImMsg.Message login = null;
            byte[][] pairs = {ImKeys.REQUEST, ImKeys.RESPONSE, ImKeys.REQUEST1, ImKeys.RESPONSE1};
            for (int i = 0; i < pairs.length && login == null; i += 2) {
                try {
                    login = MdImMsg.Message.parseFrom(cipher(Cipher.DECRYPT_MODE, frame.body, pairs[i]));
                    responseKey = pairs[i + 1];
                } catch (Exception wrongKey) {
                    login = null;
                }
            }
            int code;
            String reason;
            Session found = null;
            if (frame.cmdId != CMD_LOGIN || login == null || login.getType() != 1001) {
                code = 1;
                reason = "not a login";
            } else {
                MdImAuth.AuthRequest request = MdImAuth.AuthRequest.parseFrom(login.getBody());
                found = sessions.get(tokenKey(request.getAuthToken().toByteArray()));
                if (found == null) {
                    // Unknown token: the client goes back to presence auth (IMLoginImpl re-inits on 6).
                    code = 6;
                    reason = "no such session";
                } else if (!found.uid.equals(login.getSid()) || !request.getM1().equals(ByteString.copyFrom(found.sealedM1))) {
                    code = 7;
                    reason = "session of another user";
                    found = null;
                } else {
                    code = 0;
                    reason = "";
                }
            }
            MdImMsg.Message answer = MdImMsg.Message.newBuilder()
                    .setType(1001)
                    .setMType(MdImConstant.MsgType.NORMAL_MSG_VALUE)
                    .setMsgId(login == null ? "" : login.getMsgId())
                    .setRid(login == null ? "" : login.getSid())
                    .setSendTime(System.currentTimeMillis())
                    .setBody(MdImAuth.AuthResponse.newBuilder().setCode(code).setMsg(reason)
                            .setServerTime(System.currentTimeMillis()).build().toByteString())
                    .build();
            send(CMD_LOGIN, 0, (code == 0 ? "1" : "0").getBytes(), answer.toByteArray());
            if (found == null) return false;
            session = found;
            online.computeIfAbsent(session.uid, k -> new CopyOnWriteArrayList<>()).add(this);
            return true;
        }

        private void handle(Frame frame) throws IOException {
            byte[] clear;
            try {
                clear = cipher(Cipher.DECRYPT_MODE, frame.body, session.m1);
            } catch (IllegalStateException e) {
                return; // not ciphered with this session's key: dropped, the task times out
            }
            if (frame.cmdId == CMD_API) return;
            MdImMsg.Message message = MdImMsg.Message.parseFrom(clear);
            int type = message.getType();
            if (type == MdImConstant.Type.ACK_VALUE || type == MdImConstant.Type.USER_BEHAVIOR_VALUE) return;
            if (type != MdImConstant.Type.PULL_OFFLINE_VALUE && losing.remove(session.uid)) return; // a chat message, not a sync
            if (!session.uid.equals(message.getSid())) return; // sent in another user's name: dropped
            if (type == MdImConstant.Type.PULL_OFFLINE_VALUE) {
                offline(message);
            } else if (type == MdImConstant.Type.GROUP_CHAT_VALUE || type == MdImConstant.Type.CLIENT_TO_CLIENT_GROUP_VALUE || message.getMType() == MdImConstant.MsgType.CMD_GROUP_CHAT_VALUE) {
                Group group = groups.get(message.getGid().isEmpty() ? message.getRid() : message.getGid());
                if (group == null || !group.members.contains(session.uid)) return; // not a member: dropped
                for (String member : group.members.toArray(new String[0])) {
                    if (!member.equals(session.uid)) deliver(member, message, frame.cmdId);
                }
            } else if (!message.getRid().isEmpty()) {
                deliver(message.getRid(), message, CMD_SINGLE);
            }
            if (type != MdImConstant.Type.CLIENT_TO_CLIENT_GROUP_VALUE) acknowledge(frame, message);
        }

        private void offline(MdImMsg.Message request) throws IOException {
            List<MdImMsg.Message> inbox = inbox(session.uid);
            ByteString body;
            int mType = request.getMType();
            if (mType == MdImConstant.MsgType.PULL_VERSION_VALUE) {
                long from = MdImOffline.VersionRequest.parseFrom(request.getBody()).getUserVersion();
                MdImOffline.VersionResponse.Builder rsp = MdImOffline.VersionResponse.newBuilder();
                if (inbox.size() > from) {
                    rsp.addUserVersionResult(MdImOffline.VersionResult.newBuilder()
                            .setStartVersion(from + 1).setEndVersion(inbox.size()).setCount((int) (inbox.size() - from)));
                }
                body = rsp.build().toByteString();
            } else if (mType == MdImConstant.MsgType.PULL_USER_MSG_VALUE || mType == MdImConstant.MsgType.PULL_SYS_MSG_VALUE) {
                MdImOffline.OfflineRequest pull = MdImOffline.OfflineRequest.parseFrom(request.getBody());
                MdImOffline.OfflineResponse.Builder rsp = MdImOffline.OfflineResponse.newBuilder();
                if (mType == MdImConstant.MsgType.PULL_USER_MSG_VALUE) {
                    for (MdImMsg.Message m : inbox) {
                        if (m.getMsgVersion() >= pull.getStartVersion() && m.getMsgVersion() <= pull.getEndVersion()) {
                            rsp.addMessages(m);
                        }
                    }
                }
                body = rsp.build().toByteString();
            } else {
                return;
            }
            push(session.uid, CMD_OFFLINE, MdImMsg.Message.newBuilder()
                    .setType(MdImConstant.Type.PULL_OFFLINE_VALUE).setMType(mType).setMsgId(request.getMsgId()).setRid(session.uid)
                    .setSendTime(System.currentTimeMillis()).setBody(body).build());
        }

        private void acknowledge(Frame frame, MdImMsg.Message message) {
            MdImMsg.Message ack = MdImMsg.Message.newBuilder()
                    .setType(MdImConstant.Type.ACK_VALUE).setMType(1002).setMsgId(message.getMsgId()).setSid(session.uid).build();
            send(frame.cmdId, frame.seq, new byte[0], ack.toByteArray());
        }

        void send(int cmd, int seq, byte[] extension, byte[] clearBody) {
            try {
                byte[] body = cipher(Cipher.ENCRYPT_MODE, clearBody, responseKey);
                synchronized (out) {
                    out.writeInt(HEADER_LENGTH + extension.length);
                    out.writeInt(0);
                    out.writeInt(cmd);
                    out.writeInt(seq);
                    out.writeInt(body.length);
                    out.write(extension);
                    out.write(body);
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            if (session != null) {
                List<Link> links = online.get(session.uid);
                if (links != null) links.remove(this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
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

    /** AES-256/ECB/PKCS5 with the key cut or zero-padded to 32 bytes, as the app's AesCrypto and AES256Security. */
    public static byte[] cipher(int mode, byte[] data, byte[] key) {
        try {
            byte[] k = new byte[32];
            System.arraycopy(key, 0, k, 0, Math.min(32, key.length));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(k, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tokenKey(byte[] token) {
        return Base64.getEncoder().encodeToString(token);
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }
}
