package com.rallenia.obteto.common.net.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The DNS servers of the active network, as addresses ("8.8.8.8"); empty when there is no active
 * network or it names none.
 */
public class DnsServersDetector {

    private final Context context;

    public DnsServersDetector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String[] getServers() {
        List<String> out = new ArrayList<>();
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm == null ? null : cm.getActiveNetwork();
            LinkProperties lp = network == null ? null : cm.getLinkProperties(network);
            if (lp != null) {
                for (InetAddress address : lp.getDnsServers()) {
                    if (address.getHostAddress() != null) out.add(address.getHostAddress());
                }
            }
        } catch (Exception ignored) {
        }
        return out.toArray(new String[0]);
    }
}
