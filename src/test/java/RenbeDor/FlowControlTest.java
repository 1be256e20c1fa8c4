/*
 * Tests how FlowControl tracks send credit against the peer's send window and how it sizes the
 * receive window from bytes read. Each FlowControl is built from connection settings with a
 * timeout and two sizes, plus an optional log sink.
 */
package RenbeDor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class FlowControlTest
{
	private static FlowControl flow(int timeout, LogSink log)
	{
		return new FlowControl(new ConnectionContext(new ConnectionSettings(timeout, 1000, 4000), log));
	}

	@Test
	public void sendCreditBlocksAndUnblocksOncePerWindow()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Log level 6 lets the window update reach the captured stream.
		FlowControl flow = flow(60, new LogSink(new PrintStream(out, true), 6));
		flow.updateSendWindow(1000);
		assertTrue(out.toString().contains("On update send window, BytesSent(0), SendWindow(1000)"));
		// Sending 1200 bytes into a 1000 window leaves no credit, and the block is reported only
		// once, at offset 1000.
		flow.addBytesSent(1200);
		assertEquals(0, flow.getSendCredit());
		assertTrue(flow.unblockIfWindowOpen());
		assertFalse(flow.unblockIfWindowOpen());
		assertEquals(1000, flow.getBlockedOffset());

		// A window below the bytes already sent gives no credit and no new unblock.
		flow.updateSendWindow(900);
		assertEquals(0, flow.getSendCredit());
		assertFalse(flow.unblockIfWindowOpen());
		// A window of 1500 gives 300 credit, but the next unblock is reported only once the sent
		// total reaches 1500.
		flow.updateSendWindow(1500);
		assertEquals(300, flow.getSendCredit());
		assertFalse(flow.unblockIfWindowOpen());
		flow.addBytesSent(300);
		assertTrue(flow.unblockIfWindowOpen());
	}

	@Test
	public void receiveWindowGrowsWhenReadsComeFast()
	{
		FlowControl flow = flow(60, null);
		flow.updateSendWindow(10);
		flow.addBytesRead(400);
		// 400 bytes read gives 1400, then 2000 more gives 4400 with a timeout of 60, against 3400
		// with no timeout; a call with nothing new read returns 0.
		assertEquals(1400, flow.computeReceiveWindow());
		flow.addBytesRead(2000);
		assertEquals(4400, flow.computeReceiveWindow());
		assertEquals(0, flow.computeReceiveWindow());
	}

	@Test
	public void noTimeoutKeepsTheWindowSize()
	{
		FlowControl flow = flow(0, null);
		flow.addBytesRead(400);
		assertEquals(1400, flow.computeReceiveWindow());
		flow.addBytesRead(2000);
		assertEquals(3400, flow.computeReceiveWindow());
	}
}
