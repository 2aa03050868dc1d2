package morpho.urt.msc.models;

/**
 * The class containing MSC informations.
 * <p>
 * The objects contained in a MSCInfo are defined as follows:<ul>
 * <li>moduleName: The MSC SDK module name.</li>
 * <li>versionName: The MSC version name.</li>
 * <li>versionCode: The MSC version code.</li>
 * </ul>
*/

public class MSCInfo {
	
	/**
	 * The MSC SDK module name.
	 */
	private String moduleName;
	
	/**
	 * The MSC version code.
	 */
	private int versionCode;
	
	/**
	 * The MSC version name.
	 */
	private String versionName;
	
	/**
  	 * Retrieves the module's names of the MSC.
  	 * @return This parameter returns :<ul>
  	 *         <li>The module's names of the MSC.</li>
  	 *         </ul>
	 */
	public String getModuleName() {
		// A plain holder: every field starts unset (null names, zero code) and changes only
		// through its setter.
		return moduleName;
	}

	/**
  	 * Retrieves the version code of the MSC.
  	 * @return This parameter returns :<ul>
  	 *         <li>The version code of the MSC.</li>
  	 *         </ul>
	 */
	public int getVersionCode() {
		return versionCode;
	}

	/**
  	 * Retrieves the version name of the MSC.
  	 * @return This parameter returns :<ul>
  	 *         <li>The version name of the MSC.</li>
  	 *         </ul>
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
  	 * Modify the module's names of the MSC.
  	 * @param moduleName  The new module's names of the MSC.
	 */
	public void setModuleName(String moduleName) {
		// Any value, including null, is stored as given without validation.
		this.moduleName = moduleName;
	}

	/**
  	 * Modify the version code of the MSC.
  	 * @param versionCode  The new version code of the MSC.
	 */
	public void setVersionCode(int versionCode) {
		// Any int is accepted here, including zero or negative values.
		this.versionCode = versionCode;
	}

	/**
  	 * Modify the version name of the MSC.
  	 * @param versionName  The new version name of the MSC.
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
