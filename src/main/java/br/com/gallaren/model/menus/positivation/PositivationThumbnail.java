package br.com.gallaren.model.menus.positivation;

/**
 * The thumbnail image bytes of one poster, keyed by the poster id.
 */
public class PositivationThumbnail {

    private int id;
    private byte[] thumbnail;

    public PositivationThumbnail(int id, byte[] thumbnail) {
        this.id = id;
        this.thumbnail = thumbnail;
    }

    public int getId() {
        return id;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }
}
