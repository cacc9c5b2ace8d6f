/*
 * Action bar menu handler that closes the owning DialogsActivity for item id -1 and ignores every
 * other id.
 */
package org.telegram.ui;

class DialogResultListener extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {
  final DialogsActivity owner;
  
  DialogResultListener(DialogsActivity closableHost) {
    owner = closableHost;
  }

  @Override
  public void onItemClick(int id)
  {
    if (id == -1)
    {
      owner.close();
    }
  }
};
