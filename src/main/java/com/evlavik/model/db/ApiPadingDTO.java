/*
 * Extends DatagridPageDTO with one ApiPOSDTO and one UserDTO, each stored and returned as the same
 * reference without checks.
 */
package com.evlavik.model.db;

public class ApiPadingDTO extends DatagridPageDTO {


    private static final long serialVersionUID = -2697872405513304557L;
    private ApiPOSDTO posdto;

    public ApiPOSDTO getPosdto() {
        return posdto;
    }

    public void setPosdto(ApiPOSDTO posdto) {
        this.posdto = posdto;
    }

    private UserDTO userDTO;

    public UserDTO getUserDTO() {
        return userDTO;
    }

    public void setUserDTO(UserDTO userDTO) {
        this.userDTO = userDTO;
    }
}
