package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import ct.CellInfoMonitor.ServiceConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

/**
 * Opens one socket for a ConnectResult, records DNS and connect times, and races sibling runnables
 * through a shared holder and latch.
 */
public final class ConnectIpRunnable implements Runnable {
    private CountDownLatch latch = null;
    private ConnectLockHolder holder = null;
    private ct.ConnectResult connection = null;

    public ConnectIpRunnable(CountDownLatch doneLatch, ConnectLockHolder lockHolder, ct.ConnectResult result) {
        super();
        this.latch = doneLatch;
        this.holder = lockHolder;
        this.connection = result;
    }

    @Override
    public final void run() {
        try {
            ct.ConnectResult tmpConn = this.connection;
            ct.ConnectLog.info("ConnectorImpl", "Thread:" + Thread.currentThread().getName() + " isDaemon:" + Thread.currentThread().isDaemon());
            // elapsedRealtime is monotonic, so costs are not skewed by wall clock changes.
            long tmpS1 = SystemClock.elapsedRealtime();
            InetSocketAddress tmpSocketAddress = null;
            // With no domain the endpoint IP is used directly and DNS cost is 0.
            if (TextUtils.isEmpty(tmpConn.domain)) {
                tmpSocketAddress = new InetSocketAddress(tmpConn.endpoint.ip, tmpConn.endpoint.port);
                tmpConn.dnsCost = 0;
            } else {
                InetAddress tmpHost = null;
                try {
                    tmpHost = InetAddress.getByName(tmpConn.domain);
                } catch (Exception e) {
                    String tmpMsg = e.getClass().getSimpleName();
                    tmpMsg = "Dns InetAddress exception: domain" + tmpConn.domain;
                }
                // DNS cost is recorded even when the lookup throws.
                tmpConn.dnsCost = (int) (SystemClock.elapsedRealtime() - tmpS1);
                tmpSocketAddress = new InetSocketAddress(tmpHost, tmpConn.endpoint.port);
            }
            ct.ConnectLog.debug("ConnectorImpl", "ConnectIpRunnable run start. ip:" + tmpConn.endpoint.ip + ",port:" + tmpConn.endpoint.port);
            long tmpS2 = 0;
            Socket tmpSk = new Socket();
            try {
                tmpS2 = SystemClock.elapsedRealtime();
                // The timeout comes from the shared config and is stored on the result before
                // connecting.
                tmpConn.timeout = ServiceConfig.getInstance().settings.connectTimeout;
                tmpSk.connect(tmpSocketAddress, tmpConn.timeout);
                if (tmpSk.isConnected() && !tmpSk.isClosed()) {
                    tmpConn.socket = tmpSk;
                    tmpConn.connectCost = (int) (SystemClock.elapsedRealtime() - tmpS2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                String tmpMsg = e.getClass().getSimpleName();
                ct.ConnectErrorReporter.report(e);
                tmpConn.connectCost = (int) (SystemClock.elapsedRealtime() - tmpS2);
                tmpConn.socket = null;
            }
            long tmpS3 = SystemClock.elapsedRealtime();
            ct.ConnectLog.debug("ConnectorImpl", "ConnectIpRunnable run end. ip:" + tmpConn.endpoint.ip + ",port:" + tmpConn.endpoint.port +
                    ",_sk:" + tmpConn.socket + ",cost:" + (tmpS3 - tmpS1));
            // These static stats hold only the most recent run, so parallel runnables overwrite
            // each other.
            ct.LocationStats.dnsCost = this.connection.dnsCost;
            ct.LocationStats.connectCost = this.connection.connectCost;
            ConnectLockHolder tmpHolder = this.holder;
            ct.ConnectResult tmpResult = this.connection;
            // The first finished connection wins; later ones are closed.
            if (tmpResult != null) {
                tmpHolder.lock.lock();
                try {
                    // The holder keeps the first result to arrive even if its socket is null;
                    // later results have their sockets closed.
                    if (tmpHolder.connection == null) {
                        tmpHolder.connection = tmpResult;
                    } else {
                        try {
                            tmpResult.socket.close();
                        } catch (IOException localIOException) {
                            localIOException.printStackTrace();
                        }
                    }
                } finally {
                    tmpHolder.lock.unlock();
                }
            }
            // Counted down only after the holder is updated, so a thread woken by await sees the
            // chosen result.
            this.latch.countDown();
        } catch (Throwable throwable) {
        }
    }
}
