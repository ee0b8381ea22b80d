/*
 * Holds one node of a tree describing views: its anchor View, text, label, key, full and visible
 * bounds, visibility and selection flags, thumbnail Bitmap, image Uri and two JSON objects. Nodes
 * link up through parent and down through children, but the links are kept by hand: addChild only
 * appends, so callers must also call setParent and setLevel on the child. Every field is public,
 * so the accessors are a convenience and guard no state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public class ViewNode {
  public String text;
  public View anchorView;
  public Bitmap thumbnail;

  public String key;

  public boolean visible;
  public Rect bounds;
  public Rect visibleBounds;
  public boolean selected;
  /**
   * Raw list filled through addChild or direct access; it is never null after construction unless
   * a caller assigns null.
   */
  public ArrayList children;
  public int level;
  public ViewNode parent;
  public JSONObject extras;
  public JSONObject config;
  public Uri imageUri;

  public String label;

  public View getAnchorView() {
  return this.anchorView;
}

  public Rect getVisibleBounds() {
  return this.visibleBounds;
}

  public boolean isVisible() {
  return this.visible;
}

  public boolean isSelected() {
  return this.selected;
}

  /**
   * Only drops the reference; the Bitmap itself is not recycled here.
   */
  public void clearThumbnail() {
    this.thumbnail = null;
  }

  public JSONObject getConfig() {
    return this.config;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setThumbnail(Bitmap thumbnail) {
  this.thumbnail = thumbnail;
}

  public void setBounds(Rect bounds) {
  this.bounds = bounds;
}

  public void setImageUri(Uri imageUri) {
  this.imageUri = imageUri;
}

  public void setAnchorView(View anchorView) {
  this.anchorView = anchorView;
}

  /**
   * A new node has an empty child list and level 1; neither changes unless a caller sets it.
   */
  public ViewNode() {
    this.children = new ArrayList();
    this.level = 1;
  }

  public void addChild(ViewNode child) {
  this.children.add(child);
}

  public void setKey(String key) {
  this.key = key;
}

  public void setConfig(JSONObject config) {
    this.config = config;
  }

  public void setVisible(boolean visible) {
  this.visible = visible;
}

  public String getKey() {
  return this.key;
}

  public void setVisibleBounds(Rect rect) {
  this.visibleBounds = rect;
}

  public void setParent(ViewNode parent) {
  this.parent = parent;
}

  public void setLabel(String label) {
  this.label = label;
}

  public void setExtras(JSONObject extraData) {
  this.extras = extraData;
}

  public void setSelected(boolean selected) {
  this.selected = selected;
}

  public String getLabel() {
  return this.label;
}

  public void setText(String text) {
  this.text = text;
}

  public Bitmap getThumbnail() {
  return this.thumbnail;
}

  public Uri getImageUri() {
  return this.imageUri;
}

  /**
   * Returns the live list, not a copy, so changes made through it change this node.
   */
  public ArrayList getChildren() {
  return this.children;
}

  public Rect getBounds() {
  return this.bounds;
}

  public ViewNode getParent() {
  return this.parent;
}

  public JSONObject getExtras() {
  return this.extras;
}

  public int getLevel() {
  return this.level;
}

  public String getText() {
  return this.text;
}
}
