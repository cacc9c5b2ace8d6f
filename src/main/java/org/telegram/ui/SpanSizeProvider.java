/*
 * Computes each position's grid span from the owner's grid row range and the wide or list-only
 * settings.
 */
package org.telegram.ui;

class SpanSizeProvider extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
{
  final SettingsHost owner;
  
  SpanSizeProvider(SettingsHost settingsHost)
  {
    owner = settingsHost;
  }
  
  @Override
  public int getSpanSize(int position)
  {
    int size = SettingsHost.wideGrid ? 6 : 2;
    // rows outside the grid section take the full width
    if (SettingsHost.listOnly || position < owner.adapter.gridStartRow || position >= owner.adapter.gridEndRow)
      return size;
    int rowSize = owner.adapter.gridEndRow - owner.adapter.gridStartRow;
    // Non-wide: grid rows 3 to 7 give rowSize 5, so the odd last position 7 spans 2, others 1.
    if (position != owner.adapter.gridEndRow - 1 || !SettingsHost.wideGrid && rowSize % 2 == 0)
    {
      size = 1;
    }
    else
    {
      size = 2;
    }
    // Wide mode overrides this: one item spans 6, two span 3, more span 2.
    if (SettingsHost.wideGrid)
    {
      if (rowSize == 1)
        size = 6;
      else if (rowSize == 2)
        size = 3;
      else
        size = 2;
    }
    return size;
  }
}
