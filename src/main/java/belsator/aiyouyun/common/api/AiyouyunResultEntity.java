package belsator.aiyouyun.common.api;

/**
 * The default result of the own backend: respCode, respMsg and the raw body (see
 * BaseResultEntity.parse). Entities of the endpoints extend it and read respResult themselves.
 */
public class AiyouyunResultEntity extends BaseResultEntity {
}
