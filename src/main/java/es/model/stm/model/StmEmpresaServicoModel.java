/*
 * Maps a service that a company provides, keyed by the company id and the service subitem id in
 * StmEmpresaServicoPK. It also carries three per-company indicators that override the subitem's
 * own settings. As in the other pk-keyed links, the related entities are loaded from the key
 * columns and are not written through.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.IsPermiteIsentoImuneType;
import es.model.stm.types.IsTomadorObrigatorioType;
import es.model.stm.types.IsTributaEmOutroMunicipioType;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Servico da lista da LC 116 prestado por uma empresa; cada indicador vale NAO_ENUMERADO quando segue o do subitem.
 */
@Entity
@Table(name = "STM_EMPRESASERVICO")
public class StmEmpresaServicoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly so callers can set ids with getPk().setIdEmpresa(...) without building a key
	 * first. Only setPk(null) leaves it empty.
	 */
	@EmbeddedId
	private StmEmpresaServicoPK pk = new StmEmpresaServicoPK();

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA", insertable = false, updatable = false)
	private StmEmpresaModel empresa;

	/**
	 * Shares IDSERVICOAESUBITEM with pk.idServicoAeSubItem. Pointing this field at another subitem
	 * does not move the row; the key field must change instead.
	 */
	@ManyToOne
	@JoinColumn(name = "IDSERVICOAESUBITEM", insertable = false, updatable = false)
	private StmServicoAeSubItemModel servicoAeSubItem;

	/**
	 * Each of the three indicators is a plain enum field with no default, so a new instance holds
	 * null until it is set.
	 */
	private IsTomadorObrigatorioType isTomadorObrigatorio;

	private IsPermiteIsentoImuneType isPermiteIsentoImune;

	private IsTributaEmOutroMunicipioType isTributaEmOutroMunicipio;

	public StmEmpresaServicoPK getPk() {
		return pk;
	}

	public void setPk(StmEmpresaServicoPK pk) {
		this.pk = pk;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmServicoAeSubItemModel getServicoAeSubItem() {
		return servicoAeSubItem;
	}

	public void setServicoAeSubItem(StmServicoAeSubItemModel servicoAeSubItem) {
		this.servicoAeSubItem = servicoAeSubItem;
	}

	public IsTomadorObrigatorioType getIsTomadorObrigatorio() {
		return isTomadorObrigatorio;
	}

	public void setIsTomadorObrigatorio(IsTomadorObrigatorioType isTomadorObrigatorio) {
		this.isTomadorObrigatorio = isTomadorObrigatorio;
	}

	public IsPermiteIsentoImuneType getIsPermiteIsentoImune() {
		return isPermiteIsentoImune;
	}

	public void setIsPermiteIsentoImune(IsPermiteIsentoImuneType isPermiteIsentoImune) {
		this.isPermiteIsentoImune = isPermiteIsentoImune;
	}

	public IsTributaEmOutroMunicipioType getIsTributaEmOutroMunicipio() {
		return isTributaEmOutroMunicipio;
	}

	public void setIsTributaEmOutroMunicipio(IsTributaEmOutroMunicipioType isTributaEmOutroMunicipio) {
		this.isTributaEmOutroMunicipio = isTributaEmOutroMunicipio;
	}

}
