/*
 * Checks that AESCrypt turns a value into a different string, decrypts that back, and throws on a
 * string it never produced. It ends by confirming that isPremium is false when nothing is stored.
 */
package com.brametra.kjvbible.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.brametra.kjvbible.save.util.SavePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cipher of the stored premium flag: what it encrypted comes back, anything else fails. */
@RunWith(RobolectricTestRunner.class)
public class AESCryptTest {

    @Test public void roundTripsAndRejectsWhatItDidNotEncrypt() throws Exception {
        AESCrypt aes = new AESCrypt("some key");
        String encrypted = aes.encrypt("true");
        assertNotEquals("true", encrypted);
        assertEquals("true", aes.decrypt(encrypted));
        try {
            // The plain word is not valid ciphertext, and any exception type passes.
            aes.decrypt("false");
            fail("decrypted a value it did not encrypt");
        } catch (Exception expected) {
        }
        assertFalse(SavePrefUtil.getInstance().isPremium());
    }
}
