package RenbeDor;

/*
 * Class to track bi-directional flow control between connections.
 */
class FlowControl
{
  /*
   * bytesSent is the total number of bytes we have sent to
   * the connection on the other side.
   */
  protected long bytesSent = 0;
  
  /*
   * SendWindow is the maximum number of bytes that the connection
   * on the other side says its willing to receive.
   */
  protected long sendWindow = 0;
  
  /*
   * The send window at which sending was last found blocked, so that
   * sending is only retried after the send window changes.
   */
  protected long blockedOffset = 0;
  
  /*
   * bytesRead is the total number of bytes we have read
   * from the connection on the other side.
   */
  protected long bytesRead = 0;
  
  protected long lastUpdate = 0;
  
  /*
   * ReceiveWindow is the maximum number of bytes that our connection
   * is willing to receive.
   */
  protected long receiveWindow = 0;
  
  /*
   * receive window size is the amount by which the receive window is
   * advanced past bytesRead on each update.
   */
  protected long receiveWindowSize = 0;

  /*
   * The maximum size of the receive window.
   */
  protected long maxWindowSize = 0;

  /*
   * The system time (in millis) of the last time the window size was adjusted.
   */
  protected long lastAdjustTime = 0;

  /*
   * The value of bytesRead at the time the window size is adjusted. This value
   * is used to determine whether there is enough traffic on the connection to
   * warrant further adjustment of the window size.
   */
  protected long bytesReadAtAdjust = 0;
  
  /*
   * Describes the context necessary for logging connection info
   */
  protected ConnectionContext connection = null;
  
  /*
   * Connection settings, which are cached for efficiency.
   */
  protected ConnectionSettings settings = null;

  /*
   * Constructor that caches logging and settings info for efficiency
   */
  public FlowControl(ConnectionContext connection) {
	this.connection = connection;
	this.settings = connection.getSettings();
	this.receiveWindowSize = settings.getWindowSize();
	this.maxWindowSize = settings.getMaxWindowSize();
  }

  /*
   * Returns the send window offset at which the connection was last 
   * blocked. This is used to ensure that we only attempt to send more 
   * messages on the current connection when the window changes.
   */
  public long getBlockedOffset()
  {
    return blockedOffset;
  }
  
  /**
   * Returns true only once for each send-window value while credit is exhausted. Later calls with
   * the same window return false.
   */
  public boolean unblockIfWindowOpen()
  {
    /*
     * When the send credit is exhausted and the send window differs from
     * the last recorded blocked offset, record the new offset and report it.
     */
    if (getSendCredit() == 0 && sendWindow != blockedOffset)
    {
      blockedOffset = sendWindow;
      return true;
    }
    return false;
  }

  public long getSendCredit()
  {
    // Credit never goes negative. For example, 1200 sent against a window of 1000 gives 0.
    return (bytesSent > sendWindow) ? 0 : (sendWindow - bytesSent);
  }
  
  public void updateSendWindow(long newWindow)
  {
    // The window only grows. Smaller or equal values are ignored, so a late, stale update cannot
    // shrink it.
    if (newWindow > sendWindow)
    {
      sendWindow = newWindow;
      logFlowControl("On update send window");
    }
  }
  
  public void addBytesSent(long newBytesSent)
  {
    bytesSent += newBytesSent;
  }
  
  public void addBytesRead(long newBytesRead)
  {
    // The first read starts the adjustment timer.
    if (bytesRead == 0)
      resetWindowTimer(System.currentTimeMillis());
    bytesRead += newBytesRead;
  }
  
  /*
   * Creates a receive windows update suggestion by updating the receiveWindow
   * to bytesRead + receiveWindowSize, if necessary. If it is not necessary,
   * 0 is returned.
   */
  public long computeReceiveWindow()
  {
    // 0 means no window update needs to be sent.
    if (!needsWindowUpdate())
      return 0;
    else
    {
      adjustReceiveWindow();
      receiveWindow = bytesRead + receiveWindowSize;
      return receiveWindow;
    }
  }
  
  /** Determines if the window update should be updated.
   */
  protected boolean needsWindowUpdate()
  {
    // Only update if the remaining window size is 1/4th the window size
    return (receiveWindow - bytesRead) <= (receiveWindowSize * 0.25);
  }

  protected void adjustReceiveWindow()
  {
    long newBytes = bytesRead - bytesReadAtAdjust;
    
    // The size changes only after more than half a window has been read since the last adjustment.
    if (newBytes <= (receiveWindowSize / 2))
      // Since we haven't read a lot since the last reset, don't do
      // anything - it simply isn't necessary to change the window size
      return;
    
    int timeout = settings.getTimeout();
    if (timeout == 0)
      // 0 signifies infinite timeout -> no differentiation
      // between successive update requests
      return;

    // throughput is the number of windows read. With 3000 new bytes at a size of 1000 it is 3, and
    // the size doubles if less than 4*3*timeout has passed, measured in milliseconds. The doubled
    // size is capped at maxWindowSize.
    float throughput = (float)newBytes / receiveWindowSize;
    long now = System.currentTimeMillis();
    if (now - lastAdjustTime < 4 * throughput * timeout)
      receiveWindowSize = Math.min(2 * receiveWindowSize, maxWindowSize);

    // The timer is reset even when the size was left unchanged.
    resetWindowTimer(now);
  }
  
  /*
   * Resets the timer used for adjusting the window size: updates the
   * time and bytesRead value that adjustReceiveWindow compares against.
   */
  protected void resetWindowTimer(long time)
  {
    lastAdjustTime = time;
    bytesReadAtAdjust = bytesRead;
  }

  /*
   * Log the current state of the flow control descriptor
   * together with the given prompt.
   */
  public void logFlowControl(String prompt)
  {
    if (connection.isLoggingEnabled())
      connection.log("[FLOW CONTROL] " + prompt + ", " + this.toString());
  }
  
  @Override
  public String toString()
  {
    return "BytesSent(" + bytesSent + "), "
           + "SendWindow(" + sendWindow + "), "
           + "BlockedOffset(" + blockedOffset + "), "
           + "BytesRead(" + bytesRead + "), "
           + "ReceiveWindow(" + receiveWindow + "), "
           + "ReceiveWindowSize(" + receiveWindowSize + ")";
  }
}
