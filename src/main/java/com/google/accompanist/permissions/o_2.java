package com.google.accompanist.permissions;

/**
 * q_2 declares two nested implementations: Denied and the b_2 singleton.
 */
public interface o_2 {
    String b();

    q_2 getStatus();

    void a();
}
