/*
 * Builds java.net datagram packets and sockets for the DatagramFactory interface, failing fast on
 * a null buffer or address before any construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public final class DatagramFactoryImpl implements DatagramFactory {

    @Override
    public DatagramPacket createPacket(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // The packet covers the whole buffer, so a receive can fill up to buffer.length bytes; an
        // empty buffer gives a zero-length packet.
        return new DatagramPacket(buffer, buffer.length);
    }

    @Override
    public DatagramPacket createPacketTo(byte[] buffer, InetAddress address, int i) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(address, "address");
        // The int is passed as the destination port; DatagramPacket rejects values outside 0 to
        // 65535.
        return new DatagramPacket(buffer, buffer.length, address, i);
    }

    @Override
    public DatagramSocket createSocket() throws SocketException {
        // An unbound-argument DatagramSocket binds to any free local port.
        return new DatagramSocket();
    }
}
