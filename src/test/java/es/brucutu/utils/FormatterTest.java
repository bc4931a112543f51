/*
 * Checks Formatter's Brazilian Portuguese amount-in-words for reais with centavos, and its CNPJ
 * mask.
 */
package es.brucutu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatterTest {

	@Test
	public void valorPorExtensoEmReaisECnpjMascarado() {
		assertEquals("cento e vinte mil reais", Formatter.amountInWords(120000d));
		assertEquals("um milh\u00e3o e duzentos mil reais", Formatter.amountInWords(1200000d));
		// A whole number of millions takes "de reais", and one centavo is spelled "um centavo".
		assertEquals("dois milh\u00f5es de reais e um centavo", Formatter.amountInWords(2000000.01));
		assertEquals("mil e um reais", Formatter.amountInWords(1001d));
		assertEquals("dois mil quinhentos e trinta e quatro reais e cinquenta centavos", Formatter.amountInWords(2534.5));
		assertEquals("um real", Formatter.amountInWords(1d));
		// Amounts below one centavo come out as "zero reais".
		assertEquals("zero reais", Formatter.amountInWords(0.001));
		assertEquals("11.222.333/0001-81", Formatter.maskForCnpj("11222333000181"));
		// Input that is already masked, including an eleven-digit CPF-style value, comes back
		// unchanged, and null gives an empty string.
		assertEquals("11.222.333/0001-81", Formatter.maskForCnpj("11.222.333/0001-81"));
		assertEquals("111.444.777-35", Formatter.maskForCnpj("111.444.777-35"));
		assertEquals("", Formatter.maskForCnpj(null));
	}
}
