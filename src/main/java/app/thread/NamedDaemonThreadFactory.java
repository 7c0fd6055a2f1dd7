/*
 * ThreadFactory that gives every thread it creates the same name and the daemon setting fixed at
 * construction; no counter tells the threads apart.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
  public final String name;

  public final boolean daemon;

  public NamedDaemonThreadFactory(String name, boolean daemon) {
    this.name = name;

    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable r) {
    Thread th = new Thread(r, name);
    th.setDaemon(daemon);
    return th;
  }
}
