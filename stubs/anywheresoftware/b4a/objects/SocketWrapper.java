// Stand-in for the B4A runtime's SocketWrapper (only its ServerSocketWrapper's address probe), written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        private java.net.ServerSocket socket;

        /** Listens on the port (0: any free one); the app uses this object only to read the device's addresses. */
        public void Initialize(BA ba, int port, String eventName) throws java.io.IOException {
            // ba and eventName go unused: this stub has no Listen method and raises no connection
            // events, unlike B4A's ServerSocket.
            socket = new java.net.ServerSocket(port);
        }

        public void Close() throws java.io.IOException {
            if (socket != null) socket.close();
            socket = null;
        }

        /** The first non-loopback address of this device (IPv4 preferred), "" when it has none. */
        public String GetMyIP() throws SocketException {
            return address(false);
        }

        /** The address of the Wi-Fi interface (wlan*), "" when it has none. */
        public String GetMyWifiIP() throws SocketException {
            return address(true);
        }

        private static String address(boolean wifiOnly) throws SocketException {
            String v6 = "";
            if (NetworkInterface.getNetworkInterfaces() == null) return "";
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback() || (wifiOnly && !ni.getName().startsWith("wlan"))) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a.isLoopbackAddress() || a.isLinkLocalAddress()) continue;
                    if (a instanceof Inet4Address) return a.getHostAddress();
                    if (v6.isEmpty()) v6 = a.getHostAddress();
                }
            }
            return v6;
        }
    }
}
