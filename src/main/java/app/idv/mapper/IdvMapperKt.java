/*
 * Converts identity-verification DTOs into domain entities. Attribute conversion turns missing
 * values into empty text and false. Bio-session conversion copies the session fields as they are
 * and copies liveness parameters one field at a time only when the DTO has them.
 */
package app.idv.mapper;

import com.orange.data.datasource.remote.dto.IdVDto;
import com.orange.domain.entity.idv.IdVEntity;

import java.text.SimpleDateFormat;

public final class IdvMapperKt {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * A null value becomes "" and a null verified flag becomes false. For example, a DTO holding
     * (null, null) gives Attribute("", false), and ("x", TRUE) gives Attribute("x", true).
     */
    public static final IdVEntity.Attribute toAttribute(IdVDto.Attribute attribute) {
        String value = attribute.getValue();
        Boolean verified = attribute.getVerified();
        return new IdVEntity.Attribute(
                value == null ? "" : value,
                verified == null ? false : verified.booleanValue()
        );
    }

    public static final IdVEntity.BioSession toBioSession(IdVDto.BioSession session) {
        // When the DTO has no liveness parameters, the entity gets null for them instead of an
        // empty object. The status, type and both ids are passed on unchanged, even when null.
        IdVDto.LivenessParameters livenessParameters = session.getLivenessParameters();
        return new IdVEntity.BioSession(
                session.getStatus(),
                session.getType(),
                session.getId(),
                session.getSessionId(),
                livenessParameters == null ? null : new IdVEntity.LivenessParameters(
                        livenessParameters.getSeed(),
                        livenessParameters.getServerRandom(),
                        livenessParameters.getCertificates(),
                        livenessParameters.getTimeout(),
                        livenessParameters.getSecurityLevel(),
                        livenessParameters.getNbChallenge(),
                        livenessParameters.getUseAccurateMatch(),
                        livenessParameters.getMatchThreshold()
                )
        );
    }
}
