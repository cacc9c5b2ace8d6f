package org.telegram.ui;

class DialogResultListener extends org.telegram.ui.ActionBar.ActionBar.ItemClickCallback {
  final ClosableHost owner;
  
  DialogResultListener(ClosableHost closableHost) {
    owner = closableHost;
  }

  @Override
  public void onButtonClicked(int id)
  {
    // Only id -1 closes the owner; every other id is ignored.
    if (id == -1)
    {
      owner.close();
    }
  }
};
