package com.dravetra.dravetra.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Decimal helpers as DensityUtil and the splash screen call them. */
public class MathUtilTest {

    @Test
    public void roundsHalfUpOnTheDecimalValue() {
        // 1.005 as a double is just below 1.005; the decimal text is used, so it rounds up.
        assertEquals(1.01, MathUtil.multiply(1.005, 1, 2), 0);
        assertEquals(330.0, MathUtil.divide(1080 - 90, 3.0, 2), 0);
        assertEquals(0.33, MathUtil.divide(1, 3, 2), 0);
        assertEquals(255.0, MathUtil.subtract(MathUtil.divide(540, 2.0, 2), 15, 2), 0);
        assertEquals(0.3, MathUtil.multiply(0.1, 3), 0);
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows() {
        MathUtil.divide(1080, 0, 2);
    }

    @Test
    public void splashTimeParsesWholeNumbersElseZero() {
        assertEquals(5, MathUtil.stringToInt("5"));
        assertEquals(7, MathUtil.stringToInt(" 7 "));
        assertEquals(0, MathUtil.stringToInt(null));
        assertEquals(0, MathUtil.stringToInt(""));
        assertEquals(0, MathUtil.stringToInt("5s"));
        assertEquals(0, MathUtil.stringToInt("2.5"));
    }
}
