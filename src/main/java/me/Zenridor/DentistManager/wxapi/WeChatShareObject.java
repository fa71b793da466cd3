/*
 * Holds the fields of a share. The JSON constructor maps the keys title, desc, link and imgUrl,
 * and uses null for any key that is missing.
 */
package me.Zenridor.DentistManager.wxapi;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * What a web page asks to share: a link with its title, description and thumb.
 */
public class WeChatShareObject {
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    /**
     * Neither constructor sets scene or bitmap: scene stays 0 until WeChatUtils sets it, and
     * bitmap stays null until something assigns a thumb.
     */
    public int scene;
    public Bitmap bitmap;

    public WeChatShareObject(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public WeChatShareObject(JSONObject object) {
        this(object.optString("title", null), object.optString("desc", null),
                object.optString("link", null), object.optString("imgUrl", null));
    }
}
