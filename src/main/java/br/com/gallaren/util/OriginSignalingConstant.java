/*
 * Integer codes for a signaling's origin: tag, poster or audit.
 */
package br.com.gallaren.util;

public interface OriginSignalingConstant {
 int SINGLE_TAG = 1;
 int SINGLE_POSTER = 2;
 int AUDIT_SIGNALING = 3;
}
