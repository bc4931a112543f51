package es.brisarex.business.extrato.formadeparcelamento;

/**
 * Unidade exibida pelo descritivo agregado.
 * Identifica se a abrangência parcial refere-se a competências listadas ou a lançamentos listados.
 */
public enum RotuloUnidade {

   COMPETENCIAS("competências listadas"),

   LANCAMENTOS("lançamentos listados");

   private final String texto;

   RotuloUnidade(String texto) {
      this.texto = texto;
   }

   public String getTexto() {
      return texto;
   }
}
