/*
 * Has no fields, so Gson builds an empty instance for any JSON object bound here.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

public class ImageVariant {
}
