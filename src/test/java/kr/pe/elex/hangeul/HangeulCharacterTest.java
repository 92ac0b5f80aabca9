/*
 * Checks that HangeulCharacter splits a precomposed syllable into its conjoining initial, medial
 * and final letters, and rejects every other character.
 */
package kr.pe.elex.hangeul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class HangeulCharacterTest {
	@Test
	public void splitsASyllableIntoItsLetters() throws Exception {
		HangeulCharacter gap = new HangeulCharacter('갑');
		assertArrayEquals(new char[] { 0x1100, 0x1161, 0x11B8 }, gap.getNatJa());
		assertTrue(gap.isSyllable());
		assertFalse(gap.isJamo());
		assertTrue(HangeulCharacter.isJamo(gap.getChoSeong()));
		assertTrue(HangeulCharacter.isVowel(gap.getJungSeong()));
		assertFalse(HangeulCharacter.isVowel(gap.getJongSeong()));

		HangeulCharacter ga = new HangeulCharacter('가');
		// A syllable with no final consonant reports 0 and yields only two letters.
		assertEquals(0, ga.getJongSeong());
		assertArrayEquals(new char[] { 0x1100, 0x1161 }, ga.getNatJa());

		// split spreads each syllable into its letters and passes spaces, Latin letters and
		// compatibility jamo through unchanged.
		assertArrayEquals(new char[] { 0x1100, 0x1161, 0x11B8, ' ', 'a', 0x3131 }, HangeulString.split("갑 aㄱ"));
	}

	@Test
	public void anythingButAPrecomposedSyllableIsRejected() {
		// Tries a Latin letter, a compatibility jamo, a conjoining jamo, and the code points just
		// below and just above the syllable block U+AC00 to U+D7A3.
		for(char ch : new char[] { 'a', 0x3131, 0x1100, 0xABFF, 0xD7B0 }) {
			try {
				new HangeulCharacter(ch);
				fail("accepted " + Integer.toHexString(ch));
			} catch(HangeulCharacter.NotAHangeulException e) {
				// expected
			}
		}
	}
}
