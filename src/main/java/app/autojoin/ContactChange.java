/*
 * Plain record for one detected change to a contact: the kind of change, old and new values as
 * strings, the contact's id, whether the change is still unseen, and a change date kept as text.
 * The id stays null until the row is read back from storage, and ContactChangesStore uses that to
 * choose between inserting and replacing. For photo changes parsePhotoInfo turns the stored new
 * value back into a file location.
 */
package app.autojoin;

public class ContactChange {
    /**
     * Codes stored in the type column; ContactChangesStore filters by them and treats 0 as no
     * filter.
     */
    static final int TYPE_PROFILE_UPDATE_PHOTO = 3;
    static final int TYPE_USERNAME = 2;
    static final int TYPE_PROFILE_UPDATE_NAME = 1;
    static final int TYPE_PHONE = 4;
    private String newValue;
    private String oldValue;
    private int type;
    private Long id;
    private Long userId;
    private boolean isNew;
    private String changeDate;

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    /**
     * Returns null unless this is a photo change with exactly eight '#' fields. Only the last four
     * are used: "1#2#3#4#5#6#7#8" sets dc_id=5, local_id=6, volume_id=7, secret=8. Non-numeric fields throw
     * NumberFormatException.
     */
    public org.telegram.tgnet.TLRPC$FileLocation parsePhotoInfo() {
        if (this.type != TYPE_PROFILE_UPDATE_PHOTO || this.newValue == null) {
            return null;
        }

        org.telegram.tgnet.TLRPC$FileLocation sizes = new org.telegram.tgnet.TLRPC$FileLocation();
        String[] objects = this.newValue.split("#");

        // split drops trailing empty fields, so a value ending in "#" yields fewer than eight
        // parts and returns null.
        if (objects.length != 8) {
            return null;
        }

        sizes.dc_id = Integer.parseInt(objects[4]);
        sizes.local_id = Integer.parseInt(objects[5]);
        sizes.volume_id = Long.parseLong(objects[6]);
        sizes.secret = Long.parseLong(objects[7]);

        return sizes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
