/*
 * The chat part of the backend stand-in: presence auth, which opens an IM session for a signed-in user and names
 * the IM server stand-in (imserver.ImServer, started here beside the backend) as the long link to reach, and the
 * chat HTTP endpoints the app calls. Its state (the IM server with its inboxes and groups) is kept here.
 */
package backend;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.obteto.im.proto.api.IMPresenceAuth;
import com.obteto.im.proto.base.ResultResponse;

import imserver.ImServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

public final class ChatEndpoints {

    private static volatile ImServer im;

    private ChatEndpoints() {
    }

    /** The IM server stand-in of the backend started last. */
    public static ImServer im() {
        return im;
    }

    public static void register(BackendServer s) {
        try {
            if (im != null) im.stop();
            im = ImServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.on("presence/auth", call -> presenceAuth(s, call));
    }

    /**
     * IMAuth's request: an IMPresenceAuth.AuthRequest ciphered with the key made from the app key and secret of its
     * headers (IMAuth.genEncryptKey), in an Any. Answered with a ResultResponse.Result whose data holds the
     * ciphered AuthResponse: the session's auth token and sealed M1 and the IM server's address. The user token is
     * the session cookie and must belong to the uid asked for.
     */
    private static byte[] presenceAuth(BackendServer s, BackendServer.Call call) throws Exception {
        String appKey = call.header("obtetoIMAppKey");
        String appSecret = call.header("obtetoIMAppSecret");
        if (appKey == null || appSecret == null) return refuse(ResultResponse.Code.SC_PARAMETER_INVALID, "no app key");
        byte[] key = encryptKey(Integer.parseInt(appKey), appSecret);
        IMPresenceAuth.AuthRequest request;
        try {
            byte[] sealed = Any.parseFrom(call.rawBody).getValue().toByteArray();
            request = IMPresenceAuth.AuthRequest.parseFrom(ImServer.cipher(Cipher.DECRYPT_MODE, sealed, key));
        } catch (Exception e) {
            return refuse(ResultResponse.Code.SC_PARAMETER_INVALID, "unreadable request");
        }
        String user = s.sessions.get(request.getUserToken());
        if (user == null || !user.equals(request.getUid())) {
            return refuse(ResultResponse.Code.SC_PARAMETER_INVALID, "not signed in");
        }
        ImServer.Session session = im.open(user);
        IMPresenceAuth.AuthResponse response = IMPresenceAuth.AuthResponse.newBuilder()
                .setAuthToken(ByteString.copyFrom(session.authToken))
                .setM1(ByteString.copyFrom(session.sealedM1))
                .setIp(im.host())
                .setPort(im.port())
                .build();
        byte[] data = ImServer.cipher(Cipher.ENCRYPT_MODE, response.toByteArray(), key);
        return ResultResponse.Result.newBuilder()
                .setCode(ResultResponse.Code.SC_SUCCESS)
                .setData(Any.newBuilder().setValue(ByteString.copyFrom(data)))
                .build().toByteArray();
    }

    private static byte[] refuse(ResultResponse.Code code, String reason) {
        return ResultResponse.Result.newBuilder().setCode(code).setMsg(reason).setReason(reason).build().toByteArray();
    }

    /** IMAuth.genEncryptKey: the app key's four bytes, low first, then the secret, in 64 bytes. */
    private static byte[] encryptKey(int appKey, String appSecret) {
        byte[] secret = appSecret.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[64];
        for (int i = 0; i < 4; i++) key[i] = (byte) (appKey >> (8 * i));
        System.arraycopy(secret, 0, key, 4, Math.min(secret.length, 60));
        return key;
    }
}
