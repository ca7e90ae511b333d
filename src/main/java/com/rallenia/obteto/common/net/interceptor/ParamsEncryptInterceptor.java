/*
 * Adds tp (current time in milliseconds) and once (six random letters or digits) headers to each
 * GET and POST request. Non-proto requests also get an sk header holding the signature
 * ParamsEncryptHelper computes with the same tp and once. Requests with other methods pass through
 * unchanged.
 */
package com.rallenia.obteto.common.net.interceptor;

import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactoryKt;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Signs the request parameters
 * tp string timestamp
 * once random 0-9a-zA-Z
 */

public class ParamsEncryptInterceptor implements Interceptor {

    /**
     * Builds a random once string of digits 0-9 and letters a-z, A-Z
     *
     * @param length Specify the length returned by once, for example: length is 4 abc5 b7ft
     */
    public static String createRandomOnce(int length) {
        StringBuilder once = new StringBuilder();
        Random random = new SecureRandom();
        Random randomInt = random;
        // Each character first picks one of three classes with equal odds, then a value within it:
        // a digit, A-Z from code 65, or a-z from code 97. Each digit therefore appears with chance
        // 1/30 and each letter with 1/78. A length of zero or less gives an empty string.
        for (int i = 0; i < length; i++) {
            int flag = random.nextInt(3);
            switch (flag) {
                case 0:
                    once.append(randomInt.nextInt(10));
                    break;
                case 1:
                    once.append((char) (randomInt.nextInt(26) + 65));
                    break;
                case 2:
                    once.append((char) (randomInt.nextInt(26) + 97));
                    break;
                default:
                    break;
            }
        }
        return once.toString();
    }


    private Long getTimestamp() {
        return System.currentTimeMillis();
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        final boolean isProto = ProtoResponseConverterFactoryKt.isProtoRequest(request);

        if (request.method().equals("GET") || request.method().equals("POST")) {
            HttpUrl.Builder url = request.url().newBuilder();
            Request.Builder newRequest = request.newBuilder();

            // The same tp and once values go to the signer and into the headers, so the signed
            // string and the sent headers agree.
            String vpTimestampText = String.valueOf(getTimestamp());
            String vpOnce = createRandomOnce(6);

            if (!isProto) {
                //Get request parameter signature key
                String vpSign = ParamsEncryptHelper.getInstance().getParamsSign(request, vpTimestampText, vpOnce);
                newRequest.addHeader("sk", vpSign);
            }
            newRequest.addHeader("tp", vpTimestampText);
            newRequest.addHeader("once", vpOnce);

            //Rebuild the request
            request = newRequest
                    .url(url.build())
                    .build();
        }

        return chain.proceed(request);
    }

}
