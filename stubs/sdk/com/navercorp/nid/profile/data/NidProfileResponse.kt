// Stand-in for the Naver Login SDK's profile (com.navercorp.nid.profile.data; not served by any registry here).
package com.navercorp.nid.profile.data

class NidProfileResponse(val resultCode: String?, val message: String?, val profile: NidProfile?)

class NidProfile(val id: String?, val email: String?)
