package es.repositorio.stm.daos.iptu.taxa;

import es.brisarex.dao.IDaoBase;

/**
 * Acesso a dados das faixas de taxa.
 */
public interface IFaixaDAO extends IDaoBase {
}
