package com.ralbebex.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loop panels show a channel's command code as CodeParser reads it from the device's reply. */
@RunWith(RobolectricTestRunner.class)
public class CodeParserTest {

    @Test
    public void extractsTheChannelCodeFromEachReplyForm() {
        assertEquals("0123", CodeParser.extractCode("K_0123*"));
        assertEquals("0123", CodeParser.extractCode("K_0123_OK", 1));
        assertEquals("", CodeParser.extractCode("K_0123_OK"));
        assertEquals("", CodeParser.extractCode("K_0456*"));
        assertEquals("42", CodeParser.extractCode("42"));
        assertEquals("", CodeParser.extractCode(null));
    }
}
