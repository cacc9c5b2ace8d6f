/*
 * Runnable that carries deep-link data and later passes it, together with its LaunchActivity, to
 * LaunchActivity.handleDeepLink.
 */
package org.telegram.ui;

public final class LaunchSessionTask implements Runnable {
  public final LaunchActivity activity;

  public final DeepLinkData deepLink;

  public LaunchSessionTask(LaunchActivity activity, DeepLinkData deepLink) {
    this.activity = activity;
    this.deepLink = deepLink;
  }

  @Override
  public final void run() {
    LaunchActivity.handleDeepLink(this.activity, this.deepLink);
  }
}
