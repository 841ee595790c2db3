// Stand-in for Audience Network's Ad (an ad service that can't be reached here); see README.
package com.facebook.ads;

public interface Ad {
}
