/*
 * Holds an audio attribute object, a title and a performer, and when run passes them with the
 * listener to AudioAttributeLoader.applyAttributes for the owner.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_documentAttributeAudio;

public final class AudioAttributeRunnable
  implements Runnable
{
  public final AudioAttributeLoader owner;
  public final AudioPicker.AudioEntry.Listener listener;
  public final TLRPC$TL_documentAttributeAudio attributes;
  public final String title;
  public final String performer;

  public AudioAttributeRunnable(AudioAttributeLoader owner, AudioPicker.AudioEntry.Listener listener, TLRPC$TL_documentAttributeAudio attributes, String title, String performer)
  {
    this.owner = owner;
    this.listener = listener;
    this.attributes = attributes;
    this.title = title;
    this.performer = performer;
  }

  @Override
  public final void run()
  {
    // Nothing is checked here, so null attributes, title or performer reach applyAttributes
    // unchanged.
    AudioAttributeLoader.applyAttributes(owner, listener, attributes, title, performer);
  }
}
