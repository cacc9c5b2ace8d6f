/*
 * Captures everything needed to open a bot app, so the launch can run later as a Runnable. When
 * run, it passes the activity, callback, bot user, app, start parameter and flag unchanged to
 * LaunchActivity.openBotApp.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_messages_botApp;
import org.telegram.tgnet.TLUser;

public final class LaunchBotAppTask implements Runnable {
  public final LaunchActivity activity;

  public final Runnable callback;

  public final TLUser user;

  public final TLRPC$TL_messages_botApp botApp;

  public final String startParam;

  /**
   * Only forwarded as the last argument of openBotApp; nothing in this class reads it.
   */
  public final boolean fromBot;

  public LaunchBotAppTask(LaunchActivity activity, Runnable callback,
      TLUser user, TLRPC$TL_messages_botApp botApp,
      String startParam, boolean fromBot) {
    this.activity = activity;
    this.callback = callback;
    this.user = user;
    this.botApp = botApp;
    this.startParam = startParam;
    this.fromBot = fromBot;
  }

  @Override
  public final void run() {
    LaunchActivity.openBotApp(this.activity, this.callback, this.user,
        this.botApp, this.startParam, this.fromBot);
  }
}
